package com.veltenex.image;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader.ImageCache;
import com.android.volley.toolbox.Volley;
import com.veltenex.config2.AppContext;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Pictures in memory by key, up to an eighth of the heap, shared by every instance. A request
 * (get with a loader) answers from memory at once and otherwise loads on one of two cache threads.
 * Subclasses may keep their pictures elsewhere by overriding getBitmapFromCache and
 * putBitmapIntoCache. getImageLoader serves web pictures to NetworkImageViews through this memory.
 */
public class BitmapCache implements ImageCache {
    private static final LruCache<String, Bitmap> memory = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap bitmap) {
            return bitmap.getRowBytes() * bitmap.getHeight();
        }
    };
    private static final ExecutorService loaders = Executors.newFixedThreadPool(2);
    private static BitmapCache instance;
    private com.android.volley.toolbox.ImageLoader imageLoader;

    public static synchronized BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }

    @Override
    public Bitmap getBitmap(String key) {
        return this.get(key);
    }

    @Override
    public void putBitmap(String key, Bitmap bitmap) {
        this.put(key, bitmap);
    }

    public final Bitmap get(String key) {
        return key == null ? null : memory.get(key);
    }

    public final void put(String key, Bitmap bitmap) {
        if (key != null && bitmap != null) {
            memory.put(key, bitmap);
        }
    }

    public Bitmap getBitmapFromCache(String tag) {
        return this.get(tag);
    }

    public void putBitmapIntoCache(String tag, Bitmap bitmap) {
        this.put(tag, bitmap);
    }

    /**
     * Answers the listener at once with the kept picture (or none); without one, the loader runs
     * and the listener hears onResponse or onError later on the main thread.
     */
    public final ImageContainer get(String id, ImageLoadCallback listener, ImageLoader loader) {
        Bitmap cached = this.getBitmapFromCache(id);
        ImageContainer container = new ImageContainer(id, cached, listener);
        listener.onResponse(container, true);
        if (cached == null) {
            loaders.execute(new BitmapLoadTask(this, container, loader));
        }
        return container;
    }

    public final synchronized com.android.volley.toolbox.ImageLoader getImageLoader() {
        if (this.imageLoader == null) {
            this.imageLoader = new com.android.volley.toolbox.ImageLoader(Volley.newRequestQueue(AppContext.getApplication()), this);
        }
        return this.imageLoader;
    }
}
