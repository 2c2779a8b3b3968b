/*
 * Abstract binding that takes eleven views after the three ViewDataBinding arguments and keeps
 * seven as public final fields, dropping layHeader, adsSpaceTop, scrollView and textView2. The
 * super call in HomeBindingImpl fixes which array slot reaches each parameter, so the order here
 * must match it.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class HomeBinding extends ViewDataBinding {

    public final BottomNavigationView bottomNav;

    public final ImageView rateButton;

    public final ImageView shareButton;

    public final FrameLayout container;

    public final LinearLayout adsBottomLayout;

    public final LinearLayout headerLayout;

    public final LinearLayout adsTopLayout;

    /**
     * Per that call, adsBottomLayout receives the R.id.layadsspece view, headerLayout the
     * R.id.layadsspeceBottom view, and adsTopLayout the slot-0 view that has no entry in
     * sViewsWithIds.
     */
    public HomeBinding(Object bindingComponent,
                       View root,
                       int localFieldCount,
                       BottomNavigationView bottomNav,
                       ImageView rateButton,
                       ImageView shareButton,
                       FrameLayout container,
                       CardView layHeader,
                       LinearLayout adsBottomLayout,
                       LinearLayout headerLayout,
                       LinearLayout adsSpaceTop,
                       LinearLayout adsTopLayout,
                       ScrollView scrollView,
                       TextView textView2) {

        super(bindingComponent, root, localFieldCount);
        this.bottomNav = bottomNav;
        this.rateButton = rateButton;
        this.shareButton = shareButton;
        this.container = container;
        this.adsBottomLayout = adsBottomLayout;
        this.headerLayout = headerLayout;
        this.adsTopLayout = adsTopLayout;
    }
}
