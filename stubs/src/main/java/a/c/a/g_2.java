// Stand-in for Glide's RequestBuilder, written from this project's calls to it.
package a.c.a;

import a.c.a.p.d_2;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One image request. The model {@link #i} is either an Integer (a drawable resource, set at once)
 * or a String (an http/https URL, a file:// URI or a file path, decoded on a background thread and
 * set on the main thread).
 */
public class g_2 {

    private static final String TAG = "ImageRequest";
    private static final ExecutorService LOADER = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "image-loader");
        t.setDaemon(true);
        return t;
    });
    // The latest request for each view; an older request that finishes later is dropped.
    private static final Map<ImageView, g_2> CURRENT = Collections.synchronizedMap(new WeakHashMap<>());

    /** The context the request loads in. */
    public Context b;
    /** The model: an Integer resource id or a String location. */
    public Object i;
    /** Whether a model was set. */
    public boolean k;

    private float thumbnailMultiplier = 1f;
    private d_2 options;

    public g_2(Context context) {
        this.b = context;
    }

    /** Keeps the request options. */
    public g_2 b(d_2 options) {
        this.options = options;
        return this;
    }

    /** Keeps the thumbnail size multiplier. */
    public g_2 h(float multiplier) {
        this.thumbnailMultiplier = multiplier;
        return this;
    }

    /** Loads the model into the view. */
    public void f(ImageView view) {
        if (view == null) {
            throw new IllegalArgumentException("no ImageView to load into");
        }
        CURRENT.put(view, this);
        Object model = k ? i : null;
        if (model == null) {
            runOnMain(() -> {
                if (isCurrent(view)) {
                    view.setImageDrawable(null);
                }
            });
        } else if (model instanceof Integer) {
            int resId = (Integer) model;
            runOnMain(() -> {
                if (isCurrent(view)) {
                    view.setImageResource(resId);
                }
            });
        } else {
            String location = model.toString();
            LOADER.execute(() -> {
                Bitmap bitmap = decode(location);
                if (bitmap == null) {
                    Log.w(TAG, "Could not load image from " + location);
                    return;
                }
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (isCurrent(view)) {
                        view.setImageBitmap(bitmap);
                    }
                });
            });
        }
    }

    private boolean isCurrent(ImageView view) {
        return CURRENT.get(view) == this;
    }

    private static void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    private static Bitmap decode(String location) {
        try {
            String lower = location.toLowerCase();
            if (lower.startsWith("http://") || lower.startsWith("https://")) {
                HttpURLConnection connection = (HttpURLConnection) new URL(location).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                try {
                    if (connection.getResponseCode() / 100 != 2) {
                        return null;
                    }
                    try (InputStream in = connection.getInputStream()) {
                        return BitmapFactory.decodeStream(in);
                    }
                } finally {
                    connection.disconnect();
                }
            }
            String path = lower.startsWith("file:") ? Uri.parse(location).getPath() : location;
            return BitmapFactory.decodeFile(path);
        } catch (Exception e) {
            Log.w(TAG, "Image load failed: " + location, e);
            return null;
        }
    }
}
