// Stand-in for Glide (not served by the registry): loads a drawable resource, a local file or an http(s) URL into an ImageView.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads a drawable id, file, content or http(s) source into an ImageView on a three-thread pool,
 * keeping only the newest request per view; unlike Glide it has no memory or disk cache, does not
 * scale to the view, and sets a resource id at once without the placeholder.
 */
public class RequestBuilder {
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "image-loader");
        t.setDaemon(true);
        return t;
    });
    /** The latest request per view, so a late answer for a recycled view is dropped. */
    private static final Map<ImageView, RequestBuilder> LATEST = new WeakHashMap<>();
    private final Context context;
    private Object model;
    private int placeholder, error;

    RequestBuilder(Context context) { this.context = context; }

    public RequestBuilder load(String url) { model = url; return this; }
    public RequestBuilder load(Integer resourceId) { model = resourceId; return this; }
    public RequestBuilder placeholder(int resourceId) { placeholder = resourceId; return this; }
    public RequestBuilder error(int resourceId) { error = resourceId; return this; }

    public void into(ImageView view) {
        LATEST.put(view, this);
        if (model instanceof Integer) { view.setImageResource((Integer) model); return; }
        if (placeholder != 0) view.setImageResource(placeholder);
        final String source = (String) model;
        if (source == null || source.isEmpty()) { failed(view); return; }
        final Handler main = new Handler(Looper.getMainLooper());
        LOADER.execute(() -> {
            Bitmap bitmap = null;
            try (InputStream in = open(source)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
            }
            final Bitmap result = bitmap;
            main.post(() -> {
                if (LATEST.get(view) != this) return;
                if (result != null) view.setImageBitmap(result); else failed(view);
            });
        });
    }

    private InputStream open(String source) throws Exception {
        if (source.startsWith("http://") || source.startsWith("https://")) return new URL(source).openStream();
        if (source.startsWith("content:")) return context.getContentResolver().openInputStream(Uri.parse(source));
        return new FileInputStream(source.startsWith("file:") ? Uri.parse(source).getPath() : source);
    }

    private void failed(ImageView view) {
        if (error != 0) view.setImageResource(error);
        else if (placeholder != 0) view.setImageResource(placeholder);
    }
}
