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

import java.io.IOException;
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
 * set on the main thread). The full image is always loaded, and nothing is cached.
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

    public g_2(Context context) {
        this.b = context;
    }

    /** Takes the request options; their only option, a cache signature, has no use here. */
    public g_2 b(d_2 options) {
        return this;
    }

    /** Takes a thumbnail size multiplier; no thumbnail is made here. */
    public g_2 h(float multiplier) {
        return this;
    }

    /** Loads the model into the view. */
    public void f(ImageView view) {
        // Glide checks that this runs on the main thread and throws otherwise; this stub has no
        // such check, and it throws IllegalArgumentException for a null view where Glide throws
        // NullPointerException.
        if (view == null) {
            throw new IllegalArgumentException("no ImageView to load into");
        }
        CURRENT.put(view, this);
        Object model = k ? i : null;
        if (model == null) {
            show(view, () -> view.setImageDrawable(null));
        } else if (model instanceof Integer) {
            int resId = (Integer) model;
            show(view, () -> view.setImageResource(resId));
        } else {
            String location = model.toString();
            // Glide shows the placeholder as soon as a load starts (a blank view when none is
            // set); here the view keeps its old image until the decode ends, and also keeps it
            // when the load fails.
            LOADER.execute(() -> {
                try {
                    Bitmap bitmap = decode(location);
                    if (bitmap != null) {
                        show(view, () -> view.setImageBitmap(bitmap));
                        return;
                    }
                    Log.w(TAG, "Could not load image from " + location);
                } catch (IOException e) {
                    Log.w(TAG, "Could not load image from " + location, e);
                }
            });
        }
    }

    /** Makes the change on the main thread, unless a later request for the view came first. */
    private void show(ImageView view, Runnable change) {
        Runnable task = () -> {
            if (CURRENT.get(view) == this) {
                change.run();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    /** The decoded image, or null when the server refuses it or it is not an image. */
    private static Bitmap decode(String location) throws IOException {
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
    }
}
