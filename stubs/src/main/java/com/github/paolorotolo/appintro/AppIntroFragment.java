// Stand-in for AppIntro's AppIntroFragment, written from this project's calls to it.
package com.github.paolorotolo.appintro;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.model.SliderPage;

/**
 * One intro slide: title, picture and description on the slide's background colour. The page's
 * values are copied when the fragment is made, so the page object can be reused for the next one.
 */
public class AppIntroFragment extends Fragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_DESCRIPTION = "description";
    private static final String ARG_DRAWABLE = "drawable";
    private static final String ARG_BG_COLOR = "bg_color";

    public AppIntroFragment() {
    }

    public static AppIntroFragment newInstance(SliderPage page) {
        Bundle args = new Bundle();
        args.putCharSequence(ARG_TITLE, page.getTitle());
        args.putCharSequence(ARG_DESCRIPTION, page.getDescription());
        args.putInt(ARG_DRAWABLE, page.getImageDrawable());
        args.putInt(ARG_BG_COLOR, page.getBgColor());
        AppIntroFragment fragment = new AppIntroFragment();
        fragment.setArguments(args);
        return fragment;
    }

    int bgColor() {
        Bundle args = getArguments();
        return args != null ? args.getInt(ARG_BG_COLOR) : 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = container != null ? container.getContext() : getContext();
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        float density = context.getResources().getDisplayMetrics().density;
        int padding = Math.round(24 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(args.getInt(ARG_BG_COLOR));

        addText(root, args.getCharSequence(ARG_TITLE), 24);

        ImageView image = new ImageView(context);
        image.setAdjustViewBounds(true);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int drawable = args.getInt(ARG_DRAWABLE);
        if (drawable != 0) {
            image.setImageResource(drawable);
        }
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f);
        imageParams.setMargins(0, padding, 0, padding);
        root.addView(image, imageParams);

        addText(root, args.getCharSequence(ARG_DESCRIPTION), 16);
        return root;
    }

    /** Adds a centred white line of text at the given size in sp. */
    private static void addText(LinearLayout root, CharSequence text, int sizeSp) {
        TextView view = new TextView(root.getContext());
        view.setText(text);
        // Text here is always white, while AppIntro takes the title and description colours from
        // the page when they are set.
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setGravity(Gravity.CENTER);
        root.addView(view, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
