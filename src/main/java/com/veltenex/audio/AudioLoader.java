/*
 * Loads audio bytes by URL, from the cache when present, or else through one network fetch per
 * cache key that all callers for that key share. Callers get an AudioContainer at once. Results
 * reach containers later: the response or error listener moves a PendingRequest from
 * pendingRequests into readyRequests, then one delayed DeliveryRunnable drains readyRequests. Both
 * maps are plain HashMaps with no locking, so loads and the listeners' map updates all rely on
 * running on the main thread.
 */
package com.veltenex.audio;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.RequestQueue;
import com.veltenex.util.ByteUtil;

import java.util.HashMap;

public final class AudioLoader {
    /**
     * Milliseconds to wait before delivering; results that finish within this window go out in the
     * same DeliveryRunnable pass.
     */
    private int dispatchDelay = 100;
    private final RequestQueue requestQueue;
    private final Handler mainHandler;
    final HashMap<String, PendingRequest> pendingRequests;
    final HashMap<String, PendingRequest> readyRequests;
    final AudioCache cache;
    /**
     * Non-null only while a delivery run is posted and has not yet finished; DeliveryRunnable sets
     * it back to null.
     */
    Runnable pendingDispatch;

    public AudioLoader(RequestQueue requestQueue, AudioCache cache) {
        this.pendingRequests = new HashMap<String, PendingRequest>();
        this.readyRequests = new HashMap<String, PendingRequest>();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.requestQueue = requestQueue;
        this.cache = cache;
    }

    public final boolean isCached(String requestUrl) {
        checkMainThread();
        String cacheKey = ByteUtil.normalize(requestUrl.trim());
        return this.cache.get(cacheKey) != null;
    }

    public final AudioContainer load(String requestUrl, AudioLoadListener listener) {
        // 检查是否在主线程
        checkMainThread();
        // The key is the trimmed, normalized URL, so URLs that differ only in surrounding
        // whitespace share one cache entry and one fetch.
        String cacheKey = ByteUtil.normalize(requestUrl.trim());

        // 检验目标缓存中是否存在？
        byte[] cachedVoice = this.cache.get(cacheKey);

        // 如果存在目标语音ID， 则从缓存中恢复它， 并且创建一个AudioContainer
        AudioContainer container;
        // On a miss the listener is called twice: once now with a container whose data is null,
        // and again from DeliveryRunnable with the data or the error.
        if (cachedVoice != null) {
            container = new AudioContainer(this, cachedVoice, requestUrl, null, null);
            listener.onLoaded(container);
        } else {
            // 没有命中目标的缓存， 则创建一个空的AudioContainer
            container = new AudioContainer(this, null, requestUrl, cacheKey, listener);
            // 在等待网络请求的路上， 监听器先干着等
            listener.onLoaded(container);
            // 看一下当前是否存在和本请求URL一样的Request在planqueue当中
            PendingRequest pendingRequest = this.pendingRequests.get(cacheKey);
            // 如果存在一样的pendingUrl, 则把本次请求加入同一队列当中
            if(pendingRequest != null){
                pendingRequest.addContainer(container);
            } else {
                // 反之则本次请求为新请求， 创建由Volley管理的Request
                AudioFetchRequest audioRequest = new AudioFetchRequest(requestUrl, new AudioResponseListener(this,
                        cacheKey), new AudioErrorListener(this, cacheKey));
                // request加入requestQueue当中， 开始运行
                requestQueue.add(audioRequest);
                // Because every map access happens on the main thread, the listeners cannot look
                // up this key before this put has run.
                this.pendingRequests.put(cacheKey, new PendingRequest(this, audioRequest, container));
            }
        }

        return container;
    }

    void queueForDelivery(String cacheKey, PendingRequest pendingRequest) {
        this.readyRequests.put(cacheKey, pendingRequest);
        // Only the first result in a window posts a runnable; later ones just join readyRequests,
        // so a key that completes twice before delivery keeps only its latest PendingRequest.
        if (this.pendingDispatch == null) {
            this.pendingDispatch = new DeliveryRunnable(this);
            this.mainHandler.postDelayed(this.pendingDispatch, (long)this.dispatchDelay);
        }
    }

    private static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("AudioLoader must be invoked from the main thread.");
        }
    }
}
