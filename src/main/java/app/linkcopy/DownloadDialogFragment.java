/*
 * Shows a full-screen, initially non-cancelable dialog that parses the "link" argument and then
 * mirrors one download's progress and result in its views. onViewCreated starts an
 * AsyncVideoLinkParser with a ParseListenerImpl. On success, that listener stores request and
 * fetch on this fragment and hands the fragment to fetch.p, after which updates arrive in a(). a()
 * rewrites the progress text, progress bar and play button for each status ordinal. The autoPlay
 * flag, shared by the lifecycle methods and a(), limits when the interstitial ad is shown.
 */
package app.linkcopy;

import a.a.b.p;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Request;

import almevio.no.watermark.video.downloader.R;
import almevio.no.watermark.video.downloader.ui.ActBase;

import java.io.File;

import ui.binding.DownloadDialogBinding;
import video.download.parse.AsyncVideoLinkParser;

/**
 * Its public fields are written by ParseListenerImpl and read by the click listeners, so they act
 * as this dialog's shared state.
 */
public class DownloadDialogFragment extends DialogFragment implements a.a.b.f_2 {


    /**
     * Set only by ParseListenerImpl.onSuccess and null until parsing succeeds, which is why
     * onPause and onResume check it before using fetch.
     */
    public Request request;
    /**
     * Assigned just before request, so a non-null request implies fetch is set.
     */
    public a.a.a.d_2 fetch;

    public DownloadDialogBinding binding;

    public InterstitialAd interstitialAd;


    public final String tag = ActBase.class.getSimpleName();

    /**
     * Callback of the implemented f_2 interface, run for updates once the fragment has been handed
     * to fetch.p; data must be a Download or the cast throws ClassCastException.
     */
    @Override
    public void a(Object data, p reason) {
        Download download = (Download) data;

        // Branches by the ordinal of the download status
        switch (download.n0().ordinal()) {
            case 1:
                binding.progressText.setText(download.n0().name());
                break;
            // The progress text shows the percentage, so a k0() of 42 gives "42 %". Once it passes
            // 20 while autoPlay is set, autoPlay is cleared before the call, so the ad is tried
            // only once per cycle even if it has not loaded yet.
            case 2:
                binding.progressText.setTextSize(50);
                binding.progressText.setShadowLayer(10, 0, 0, Color.WHITE);
                binding.progressText.setText(String.format("%d %%", download.k0()));
                binding.progressBar.setIndeterminateMode(false);
                binding.progressBar.setProgress(download.k0());

                if (autoPlay && download.k0() > 20) {
                    autoPlay = false;
                    showInterstitialAd();
                }

                break;
            // This replaces the play button's initial listener from onCreateView, and both the
            // text and the button then open the player.
            case 4:
                binding.progressText.setText("\n \n Play");
                binding.progressText.setOnClickListener(new PlayClickListener(this, download));

                if (autoPlay) {
                    showInterstitialAd();
                }

                binding.playButton.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.INVISIBLE);
                binding.playButton.setOnClickListener(new ShowClickListener(this, download));
                break;
            case 5:
                binding.progressText.setText(download.n0().name());
                break;
            // This matches case 4 only when a File built from n() exists; otherwise just the
            // status name is shown.
            case 6:
                if (new File(download.n()).exists()) {
                    binding.progressText.setText("\n \n Play");
                    binding.progressText.setOnClickListener(new PlayFileClickListener(this, download));

                    if (autoPlay) {
                        showInterstitialAd();
                    }

                    binding.playButton.setVisibility(View.VISIBLE);
                    binding.progressBar.setVisibility(View.INVISIBLE);
                    binding.playButton.setOnClickListener(new ShowFileClickListener(this, download));
                } else {
                    binding.progressText.setText(download.n0().name());
                }
                break;
            case 7:
                binding.progressText.setText(download.n0().name());
                break;
            case 8:
                binding.progressText.setText(download.n0().name());
                break;
            // Returns the dialog to its in-progress look and re-arms autoPlay, so a later progress
            // update above 20 can show the ad again.
            case 9:
                binding.progressText.setText(download.n0().name());
                binding.primaryButton.setEnabled(false);

                autoPlay = true;
                binding.playButton.setVisibility(View.INVISIBLE);
                binding.progressBar.setVisibility(View.VISIBLE);

                break;
            default:
                break;
        }
    }


    /**
     * True while the ad may be shown automatically; it is set on resume and in case 9, and cleared
     * on pause, dismiss, destroy and whenever an ad is shown.
     */
    public boolean autoPlay;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog has no title bar and stays non-cancelable until a parse callback or a parse
        // exception calls setCancelable(true).
        Dialog dialog = new Dialog(requireContext(), getTheme());
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        return dialog;
    }


    /**
     * Shows the interstitial only if it exists, is loaded and is not invalidated; otherwise it
     * returns with autoPlay unchanged, so cases 4 and 6 can try again on a later update.
     */
    public final void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            if (interstitialAd.isAdInvalidated()) {
                return;
            }
            autoPlay = false;
            interstitialAd.show();

        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        binding = DataBindingUtil.inflate(inflater, R.layout.dig_download, container, false);
        View view = binding.getRoot();


        LinearLayout adsLayout = binding.adsLayout;
        AdView adView = new AdView(adsLayout.getContext(), "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_90);
        adsLayout.addView(adView);
        adView.loadAd();


        // Both buttons stay hidden until parsing ends or a download finishes.
        binding.closeButton.setVisibility(View.INVISIBLE);
        binding.playButton.setVisibility(View.INVISIBLE);

        binding.closeButton.setOnClickListener(new InterstitialClickListener(this));
        binding.playButton.setOnClickListener(new CloseClickListener(this));

        return view;
    }

    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        autoPlay = false;
        a.d.c.h.d_2.a().b("dialog onDestroy");

        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        autoPlay = false;
        a.d.c.h.d_2.a().b("dialog onDismiss");

        super.onDismiss(dialog);
    }

    @Override
    public void onPause() {
        autoPlay = false;
        // Uses the same request.l id and listener as onResume, so the j and p calls pair up across
        // a pause.
        if (request != null) {
            fetch.j(request.l, this);
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        autoPlay = true;
        if (request != null) {
            fetch.p(request.l, this);
        }


        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();

        // getContext() must be an Activity here. The window is stretched to MATCH_PARENT (-1) both
        // ways with a transparent background, but only while that activity is not finishing.
        Activity appCompatActivity = (Activity) getContext();
        if (!appCompatActivity.isFinishing()) {
            if (dialog != null) {

                dialog.getWindow().setLayout(-1, -1);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Stays null when no arguments were set, and parse then receives null.
        String url = null;
        if (getArguments() != null) {
            url = getArguments().getString("link");
        }


        AsyncVideoLinkParser parser = new AsyncVideoLinkParser(getActivity().getApplicationContext());
        try {
            // The parser is passed along so ParseListenerImpl.onSuccess can read its context.
            ParseListenerImpl callback = new ParseListenerImpl(this, parser);
            parser.fileExtension = ".mp4";
            parser.parse(url, callback);

        } catch (Exception ex) {

            // An exception thrown by parse itself gets the same error layout as
            // ParseListenerImpl.onError, using the exception's message.
            binding.progressBar.setVisibility(View.INVISIBLE);
            binding.progressText.setText(new StringBuilder("Error:\n").append(ex.getMessage()).toString());
            binding.closeButton.setVisibility(View.VISIBLE);

            setCancelable(true);

        }

        Context ctxt = getContext();
        // The interstitial loads whether or not parsing started, so it may be ready by the time
        // a() calls showInterstitialAd.
        interstitialAd = new InterstitialAd(ctxt, "YOUR_INTERSTITIAL_PLACEMENT_ID");

        InterstitialLogListener interstitialAdListener = new InterstitialLogListener(this);

        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                .withAdListener(interstitialAdListener)
                .build());
    }

}
