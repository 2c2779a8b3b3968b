/*
 * Runs the home screen: it inflates the main layout, runs a permission request or a rate prompt
 * depending on saved state, and picks a starting link from a shared text intent, the clipboard or
 * a "newlink" extra. That link is handed to a LinkCopyFragment kept in the container under the tag
 * "showfrgInfo". It then wires the bottom navigation, the rate and share buttons, a bottom banner
 * ad chosen by download count, and keyboard-visibility tracking. The download count from MyApp
 * drives both the rate prompt and the ad choice.
 */
package almevio.no.watermark.video.downloader;

import a.e.a.f_2;
import a.e.a.g_2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import permission.handlers.PermissionDeniedHandler;
import permission.handlers.PermissionGrantedHandler;
import permission.handlers.PermissionRationaleHandler;
import ui.binding.HomeBinding;
import app.linkcopy.LinkCopyFragment;
import video.download.parse.VideoLinkParser;
import app.video.parse.VideoUtilsKt;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import almevio.no.watermark.video.downloader.ui.ActBase;
import almevio.no.watermark.video.downloader.ui.ActDownloaded;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class MainActivity extends ActBase {

    public HomeBinding binding;


    /**
     * Starts the downloads list as a new activity on top of this one.
     */
    public void openDownloads() {
        startActivity(new Intent(this, ActDownloaded.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        FirebaseAnalytics.getInstance(this);
        initRemoteConfig();
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        // A non-null saved state means the activity is being recreated; the first creation runs
        // the permission flow, and only recreations may show the rate prompt.
        boolean isExecuted = savedInstanceState != null;
        if (Intent.ACTION_MAIN.equals(action) || Intent.ACTION_SEND.equals(action) || TextUtils.isEmpty(action)) {
            if (!isExecuted) {
                // Builds a permission request with the granted, denied and rationale handlers,
                // each holding this activity, and starts it.
                a.g.a.b.a.a(new a.g.a.j.b(this))
                        .b(a.g.a.e_2.a)
                        .c(new PermissionGrantedHandler(this))
                        .d(new PermissionDeniedHandler(this))
                        .a(new PermissionRationaleHandler(this))
                        .start();
            } else if (MyApp.getDownloadCount() > 1) {
                // The thresholds read below as g_2.e.a (days) and g_2.e.b (launches) come from
                // this object.
                g_2.e = new g_2.a_2(2, 7);
                SharedPreferences prefs = getSharedPreferences("RateThisApp", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();

                // If it is the first launch, save the date in shared preferences.
                if (prefs.getLong("rta_install_date", 0) == 0) {
                    Date firstInstallDate = new Date();

                    PackageManager pm = getPackageManager();
                    long timestamp;
                    try {
                        timestamp = pm.getPackageInfo(getPackageName(), 0).firstInstallTime;
                        firstInstallDate = new Date(timestamp);

                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }

                    editor.putLong("rta_install_date", firstInstallDate.getTime());
                    firstInstallDate.toString();
                }
                // Increment launch counter
                editor.putInt("rta_launch_times", prefs.getInt("rta_launch_times", 0) + 1);

                // apply writes in the background, but reads from the same SharedPreferences object
                // already see the new values, so the lines below get the updated count and date.
                editor.apply();

                // Initialise static variables
                long l = prefs.getLong("rta_install_date", 0);
                g_2.a = new Date(l);
                g_2.b = prefs.getInt("rta_launch_times", 0);
                g_2.c = prefs.getBoolean("rta_opt_out", false);
                g_2.d = new Date(prefs.getLong("rta_ask_later_date", 0));


                SharedPreferences prefis = getSharedPreferences("RateThisApp", Context.MODE_PRIVATE);
                String text = "Install Date: " + new Date(prefis.getLong("rta_install_date", 0));
                prefis.getInt("rta_launch_times", 0);
                prefis.getBoolean("rta_opt_out", false);


                boolean shouldShowRateDialog = false;

                // An opt-out blocks the prompt entirely. Otherwise it shows once the launch count
                // reaches the threshold, or when both the install date and the ask-later date are
                // at least the day threshold in the past. For example, with a 7-day threshold, a
                // stored ask-later date of 0 (the epoch) and an install 8 days ago, both gaps pass
                // and the dialog shows.
                if (!g_2.c) {

                    if (g_2.b >= g_2.e.b) {
                        shouldShowRateDialog = true;
                    } else {

                        long millisecondsUntilPrompt = TimeUnit.DAYS.toMillis(g_2.e.a);
                        if (new Date().getTime() - g_2.a.getTime() >= millisecondsUntilPrompt
                                && new Date().getTime() - g_2.d.getTime() >= millisecondsUntilPrompt) {
                            shouldShowRateDialog = true;
                        }
                    }
                }


                if (shouldShowRateDialog) {

                    // Show the dialog and keep a reference to it
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    WeakReference<AlertDialog> dialogRef = g_2.f;
                    // A new dialog is built only if no earlier one is still referenced, so
                    // recreations do not stack prompts; the weak reference lets a closed dialog be
                    // collected.
                    if (dialogRef == null || dialogRef.get() == null) {

                        int rta_dialog_title = a.e.a.a_2.rta_dialog_title;
                        int rta_dialog_message = a.e.a.a_2.rta_dialog_message;
                        int rta_dialog_cancel = a.e.a.a_2.rta_dialog_cancel;
                        int rta_dialog_no = a.e.a.a_2.rta_dialog_no;
                        int rta_dialog_ok = a.e.a.a_2.rta_dialog_ok;

                        builder.setTitle(rta_dialog_title);
                        builder.setMessage(rta_dialog_message);
                        builder.setCancelable(true);
                        builder.setPositiveButton(rta_dialog_ok, new a.e.a.b(this));
                        builder.setNeutralButton(rta_dialog_cancel, new a.e.a.c(this));
                        builder.setNegativeButton(rta_dialog_no, new a.e.a.d_2(this));
                        builder.setOnCancelListener(new a.e.a.e_2(this));
                        builder.setOnDismissListener(new f_2());

                        AlertDialog dialog = builder.create();
                        dialog.show();
                        g_2.f = new WeakReference<>(dialog);
                    }
                }
            }
        }

        String newAdd = "";

        // A text/plain share supplies the link; any other action falls back to the clipboard,
        // which is taken only when the parser's link check accepts it.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                if (!TextUtils.isEmpty(intent.getStringExtra(Intent.EXTRA_TEXT))) {
                    newAdd = intent.getStringExtra(Intent.EXTRA_TEXT);
                }
            }
        } else {
            String main_URL = VideoUtilsKt.readClipboardText(MainActivity.this);
            if (main_URL != null && VideoLinkParser.isLikeeLink(main_URL)) {
                newAdd = main_URL;
            }
        }


        // Checked after the share and clipboard sources, so a "newlink" extra overrides them.
        if ("newlink".equals(action)) {
            if (getIntent().hasExtra("newlink")) {
                newAdd = getIntent().getStringExtra("newlink");
            }
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        LinkCopyFragment frgLinkInfo = (LinkCopyFragment) fragmentManager.findFragmentByTag("showfrgInfo");
        // An existing fragment gets the link written straight into its edit text, and only when
        // its binding and field exist; a new fragment receives it through its arguments instead.
        if (frgLinkInfo != null) {
            if (frgLinkInfo.binding != null && frgLinkInfo.binding.linkEditText != null) {
                frgLinkInfo.binding.linkEditText.setText(newAdd);
            }
        } else {
            frgLinkInfo = new LinkCopyFragment();
            Bundle bndLink = new Bundle();
            bndLink.putString("newlink", newAdd);
            frgLinkInfo.setArguments(bndLink);
        }


        // Replacing with the "showfrgInfo" tag is what lets the findFragmentByTag lookup above
        // find this fragment on later creations.
        if (frgLinkInfo.isAdded()) {
            fragmentTransaction.show(frgLinkInfo);
            fragmentTransaction.commit();
        } else {
            fragmentTransaction.replace(R.id.container, frgLinkInfo, "showfrgInfo");
            fragmentTransaction.commit();
        }


        // Only on first creation, the download-complete action and the "SettingAct" action both
        // open the downloads list over this screen.
        if (!isExecuted) {
            if ("com.m4m.newdownloader.demo:action_Download_Complete".equals(action)) {

                String id = "";
                if (getIntent().hasExtra("VideoAct")) {
                    id = getIntent().getStringExtra("VideoAct");
                }

                openDownloads();

            } else if ("SettingAct".equals(action)) {

                openDownloads();

            }
        }


        if ("com.m4m.newdownloader.demo:action_Download_Complete".equals(action)) {


        }

        binding.bottomNav.setOnNavigationItemSelectedListener(new NavigationListener(this));
        // Opens the app's store page built from its package name; an exception from startActivity
        // is caught, so a device with nothing to handle the link does not crash the screen.
        binding.rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = MainActivity.this;
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
                } catch (Exception e) {
                    a.d.c.h.d_2.a().b("openInPlayStor ");
                    a.d.c.h.d_2.a().c(e);
                    a.d.c.h.d_2.a().c(e);
                }
            }
        });

        binding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Activity activity = MainActivity.this;
                try {
                    // The calling package and activity are put under both androidx and
                    // support-library key names, so readers of either key find them.
                    Intent shareIntent = new Intent().setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", activity.getPackageName());
                    shareIntent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", activity.getPackageName());
                    shareIntent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", activity.getComponentName());
                    shareIntent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", activity.getComponentName());
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    shareIntent.setType("text/plain");

                    shareIntent.putExtra(Intent.EXTRA_TEXT, (CharSequence) ("http://play.google.com/store/apps/details?id=" + activity.getPackageName()));
                    if (shareIntent.getAction().equals(Intent.ACTION_SEND_MULTIPLE)) {
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.removeExtra(Intent.EXTRA_STREAM);
                    }
                    // Any failure while building or launching the chooser is swallowed.
                    activity.startActivity(Intent.createChooser(shareIntent, "Chooser title"));
                } catch (Exception e) {
                }

            }
        });

        MainActivity activity = this;
        int counter = MyApp.getDownloadCount();
        activity.binding.headerLayout.setVisibility(View.GONE);
        activity.binding.adsBottomLayout.setVisibility(View.VISIBLE);

        LinearLayout bottomLay = activity.binding.adsBottomLayout;
        if (bottomLay != null) {
            try {
                // More than two downloads picks the first placement; for example a count of 3
                // gives ID_1, while 2 or fewer gives ID_2.
                String placementId = counter > 2 ? "YOUR_BANNER_PLACEMENT_ID_1" : "YOUR_BANNER_PLACEMENT_ID_2";
                AdView adView = new AdView(bottomLay.getContext(), placementId, AdSize.BANNER_HEIGHT_90);
                bottomLay.addView(adView);
                adView.loadAd();
            } catch (Exception e) {
            }
        }

        k.a.a.a.d_2 keyboardCallback = new k.a.a.a.d_2() {
        };

        // Keyboard visibility tracking needs a window that gets resized
        Window window = getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        // Every adjust mode but adjust-nothing passes this check.
        boolean windowResizes = (attr.softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST
                & WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING) != WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
        if (!windowResizes) {
            String str = "Parameter:activity window SoftInputMethod is SOFT_INPUT_ADJUST_NOTHING. In this case window will not be resized";
            throw new IllegalArgumentException(str);
        } else {
            View view = findViewById(android.R.id.content);
            ViewGroup contentView = (ViewGroup) view;
            View contentRoot = contentView.getChildAt(0);
            // The layout listener hangs off the first child of android.R.id.content, the root set
            // by setContentView, so it sees global layout passes when the window resizes.
            k.a.a.a.b keyboardLayoutListener = new k.a.a.a.b(this, keyboardCallback);
            contentRoot.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
            k.a.a.a.e_2 keyboardHelper = new k.a.a.a.e_2(this, keyboardLayoutListener);
            // The helper is registered with the application's lifecycle callbacks along with this
            // activity, so it outlives this method.
            getApplication().registerActivityLifecycleCallbacks(new k.a.a.a.c(keyboardHelper, this, this));
        }
    }
}
