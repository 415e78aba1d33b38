package com.renvemex.media.request;

import com.renvemex.media.callback.DownloadCallback;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a web resource (an image or a JSON file named by its url) on the background thread and
 * hands the bytes to the callback; an HTTP status other than 200 is the error code, -2 a failed
 * connection.
 */
public final class ImageRequestBus {
    private static final ImageRequestBus INSTANCE = new ImageRequestBus();

    public static ImageRequestBus getInstance() {
        return INSTANCE;
    }

    public final void request(final String url, final DownloadCallback callback) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                fetch(url, callback);
            }
        });
    }

    /**
     * Fetches the resource on the calling thread; null when the fetch fails.
     */
    public final byte[] fetchSync(String url) {
        final byte[][] result = new byte[1][];
        fetch(url, new SyncResult(result));
        return result[0];
    }

    private static void fetch(String url, DownloadCallback callback) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                callback.onError(status);
                return;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            InputStream in = connection.getInputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            byte[] data = out.toByteArray();
            callback.onFinish(data, data.length);
        } catch (IOException ex) {
            Logger.exception(ex);
            callback.onError(-2);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
