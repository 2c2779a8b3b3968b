/*
 * Handles the four outcomes of the parse started in DownloadDialogFragment.onViewCreated by
 * rewriting that fragment's views. onStart shows an indeterminate wait and blocks cancelling.
 * onError, onUnsupported and onSuccess each make the dialog cancelable again and show the close
 * button. onSuccess rejects empty and .m3u8 URLs, then builds the download request and stores it
 * with fetch on the fragment. It then hands the fragment to fetch.p, starts the download service
 * and loads the thumbnail into imageOn.
 */
package app.linkcopy;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tonyodev.fetch2.Request;

import almevio.no.watermark.video.downloader.MyApp;
import almevio.no.watermark.video.downloader.R;
import almevio.no.watermark.video.downloader.service.MonitorClipBoard;

import app.util.DownloadHelper;
import app.video.parse.VideoUtilsKt;
import video.download.parse.AsyncVideoLinkParser;
import video.download.parse.ParseCallback;
import video.download.parse.ParseResult;
import video.download.parse.VideoLinkSource;
import video.download.storage.StorageDirs;

public class ParseListenerImpl implements ParseCallback {
    public final DownloadDialogFragment fragment;
    /**
     * Declared as VideoLinkSource, but onSuccess casts it to AsyncVideoLinkParser to read its
     * context, so any other implementation throws ClassCastException there.
     */
    public final VideoLinkSource parser;

    public ParseListenerImpl(DownloadDialogFragment fragment, VideoLinkSource parser) {
        this.fragment = fragment;
        this.parser = parser;
    }

    @Override
    public void onError(ParseResult result) {
        a.d.c.h.d_2.a().b("tryParse onError");

        fragment.setCancelable(true);
        fragment.binding.closeButton.setVisibility(View.VISIBLE);
        fragment.binding.progressBar.setVisibility(View.INVISIBLE);
        fragment.binding.progressText.setText(new StringBuilder("Error\n").append(result.errorMessage).toString());

    }

    @Override
    public void onUnsupported(ParseResult result) {
        a.d.c.h.d_2.a().b("tryParse onNotCorrect");

        fragment.setCancelable(true);
        fragment.binding.progressBar.setVisibility(View.INVISIBLE);
        // Unlike onError, no message from the result is appended.
        fragment.binding.progressText.setText("Error:\n");
        fragment.binding.closeButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(ParseResult result) {
        a.d.c.h.d_2.a().b("tryParse onLoad");

        fragment.setCancelable(true);
        fragment.binding.closeButton.setVisibility(View.VISIBLE);

        // A null or empty videoUrl counts as a failure even on success and is shown with the
        // result's errorMessage.
        if (TextUtils.isEmpty(result.videoUrl)) {
            fragment.binding.progressBar.setVisibility(View.INVISIBLE);
            fragment.binding.progressText.setText(new StringBuilder("Error\n").append(result.errorMessage).toString());
        } else {
            // Any URL containing ".m3u8", such as one ending in "live.m3u8?t=1", is refused before
            // a request is built.
            if (result.videoUrl.contains(".m3u8")) {
                fragment.binding.progressBar.setVisibility(View.INVISIBLE);
                fragment.binding.progressText.setText("Error\nSorry Live Video Not Supported");
                return;
            }

            Context context = ((AsyncVideoLinkParser) parser).context;

            fragment.setCancelable(true);


            // referer is overwritten with the target path; for example, a save dir
            // "/sdcard/Movies" and file "a.mp4" give "/sdcard/Movies/a.mp4".
            result.referer = StorageDirs.getSaveDir(MyApp.getInstance()).getAbsolutePath() + "/" + result.fileName;


            // Failures of this first thumbnail load are swallowed so the download still starts.
            try {
                if (!TextUtils.isEmpty(result.imageUrl)) {
                    a.c.a.h_2 requestManager = a.c.a.c.d(context);
                    String imageUrl = result.imageUrl;
                    a.c.a.g_2 requestBuilder = requestManager.a();
                    requestBuilder.i = imageUrl;
                    requestBuilder.k = true;
                    requestBuilder.h(0.01F);
                    requestBuilder.f(fragment.binding.imageOn);
                }
            } catch (Exception ignored) {
            }
            // fetch must be set before fetch.p below, and before request becomes non-null for
            // onPause and onResume.
            fragment.fetch = MyApp.getInstance().getProxyServer();

            // The normalized URL is written back so the request and the download service use the
            // same value.
            result.videoUrl = VideoUtilsKt.normalizeUrl(result.videoUrl);
            final Request request = fragment.request = DownloadHelper.buildFetchRequest(fragment.getActivity(), result.videoUrl, result.fileName);

            // From here the fragment's a() receives updates for request.l.
            fragment.fetch.p(request.l, fragment);

            String url = result.videoUrl;
            String fileName = result.fileName;
            // The fallback name is md5HashString of the URL plus ".mp4". It affects only the
            // service call, because the request above was built with the original fileName.
            if (TextUtils.isEmpty(fileName)) {
                fileName = VideoUtilsKt.md5HashString(url) + ".mp4";
            }
            // The parser's context may be null, so the application instance is used instead.
            if (context == null) {
                context = MyApp.getInstance();
            }

            MonitorClipBoard.startDownloadService(context, url, fileName);

            // This second thumbnail load runs outside the try block, so a fragment without an
            // activity makes it throw the NullPointerException below.
            if (!TextUtils.isEmpty(result.imageUrl)) {
                if (fragment.getContext() != null) {
                    if (context != null) {
                        FragmentActivity activity = fragment.getActivity();
                        if (activity == null) {
                            throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                        }
                        a.c.a.m.l_2 retriever = a.c.a.c.b(activity).i;
                        d.a.b.b.g.k_2.q(fragment.getActivity(),
                                "You cannot start a load on a fragment before it is attached or after it is destroyed");
                        a.c.a.h_2 requestManager;
                        // Off the main thread the load is bound to the application context
                        if (a.c.a.r.i_2.g()) {
                            requestManager = retriever.b(fragment.getActivity().getApplicationContext());
                        } else {
                            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                            requestManager = retriever.e(fragment.getActivity(), childFragmentManager, fragment, fragment.isVisible());
                        }
                        String imageUrl = result.imageUrl;
                        a.c.a.g_2 requestBuilder = requestManager.a();
                        requestBuilder.i = imageUrl;
                        requestBuilder.k = true;
                        requestBuilder.f(fragment.binding.imageOn);
                    }
                }
            }
        }
    }

    @Override
    public void onStart(ParseResult result) {
        a.d.c.h.d_2.a().b("tryParse preLoad");

        // Blocks dismissal while parsing runs; each later callback turns cancelling back on.
        fragment.setCancelable(false);

        fragment.binding.progressBar.setVisibility(View.VISIBLE);
        fragment.binding.progressBar.setIndeterminateMode(true);
        fragment.binding.progressText.setText(fragment.getString(R.string.strPleaseWaiting));
        fragment.binding.closeButton.setVisibility(View.INVISIBLE);


    }
}
