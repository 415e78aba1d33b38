/*
 * Resolves, downloads, decodes and deletes per-user avatar images kept as three files per user:
 * square, rounded ("-rnd") and large ("-large"), all named by ImagePathResolver. Asynchronous
 * fetches go through ImageLoader or FileDownloader with helper callback tasks, and the decode
 * methods fetch bytes synchronously from DownloadManager and write them to disk. The bitmap
 * getters check the shared BitmapCache first and then decode from the files. User id 1 always gets
 * a bundled drawable. getNormalBitmap builds the rounded file from the square one and saves it, so
 * later misses decode it directly.
 */
package com.veltenex.session;

import com.veltenex.image.BitmapCache;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;

import com.zalsabex.DrawableResourceIds;
import com.veltenex.model.Id64;
import com.veltenex.model.RequestId;
import com.veltenex.imagecache.DownloadManager;
import com.veltenex.session.imagecache.FileDownloader;
import com.veltenex.imagecache.ImageFileStore;
import com.veltenex.imagecache.ImageLoader;
import com.veltenex.prefs.GifUtils;
import com.veltenex.util.ByteUtil;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class AvatarCache {

    public static final int defaultAvatar = DrawableResourceIds.default_avatar;
    /**
     * setPaused guards paused with this monitor and wakes every thread waiting on it only when
     * paused becomes false.
     */
    static final Object lock;
    static boolean paused;

    static {
        lock = new Object();
        paused = false;
    }

    /**
     * Created lazily by getInstance on the first call.
     */
    private static AvatarCache instance = null;

    /**
     * fetchAll resets this to zero for each batch, and CounterCheckTask increments it once per
     * completed fetch.
     */
    AtomicInteger pendingCount;
    /**
     * Both bitmap caches are created on first access by their getters and then reused.
     */
    private BitmapCache fullCache;
    private BitmapCache thumbCache;

    public static AvatarCache getInstance() {

        if (instance == null) {
            instance = new AvatarCache();
        }
        return instance;
    }

    private AvatarCache() {
    	
    }

    public final BitmapCache getFullCache() {
        if (fullCache == null) {
            fullCache = new AvatarBitmapCache();
        }
        return fullCache;
    }

    public final BitmapCache getThumbCache() {
        if (thumbCache == null) {
            thumbCache = new ThumbBitmapCache();
        }
        return thumbCache;
    }

	/**
	 * isReady is true for a user only when the id is in both sets.
	 */
	Set<Long> loadedIds = new HashSet<Long>(5);
	Set<Long> readyIds = new HashSet<Long>(5);

    /**
     * Writes the downloaded bytes to the user's square file path; storeLarge does the same for the
     * large path.
     */
    void storeSquare(long userId, byte[] img, int len) {
        String avatarPath = squarePath(userId);

        ImageFileStore.getInstance().write(avatarPath, img, len);
    }

    void storeLarge(long userId, byte[] img, int len) {
        String avatarPath = largePath(userId);

        ImageFileStore.getInstance().write(avatarPath, img, len);
    }

    /**
     * Delete the cached large, rounded and square avatar files of a user with given user id
     *
     * @param userId user whose avatar files are deleted
     */
    public final void evict(long userId) {
        // evict large
        String avatarFilePath = largePath(userId);
        ImageFileStore.getInstance().delete(avatarFilePath);
        // evict rnd
        String rndAvatarFilePath = rndPath(userId);
        ImageFileStore.getInstance().delete(rndAvatarFilePath);
        // evict square
        String squarePath = squarePath(userId);
        ImageFileStore.getInstance().delete(squarePath);
    }

    public final boolean hasSquare(long userId) {
        String avatarPath = squarePath(userId);
        File file = new File(avatarPath);
        return file.isFile() && file.exists();
    }

    public final boolean hasLarge(long userId) {
        String largePath = largePath(userId);
        File file = new File(largePath);
        return file.isFile() && file.exists();
    }

    /**
     * Id 0 is ignored and no callback runs. The loader key is the bare id, the same key fetchSmall
     * uses.
     */
    public final void fetchAvatar(long userId, final Runnable targetTask) {
        if (userId == 0) {
            return;
        }
        ImageLoader.getInstance().load(String.valueOf(userId), new AvatarDownloadCallback(this, userId, targetTask));
    }

    /**
     * Blocks on the download, saves the bytes as the square file, then returns the rounded bitmap
     * from getNormalBitmap rather than the raw square. Returns null if the download gives no
     * bytes.
     */
    public final Bitmap decodeSquare(long userId) {
        byte[] bytes = DownloadManager.getInstance().downloadSync(String.valueOf(userId), 2);
        if (bytes == null) {
            return null;
        }
        storeSquare(userId, bytes, bytes.length);
        return AvatarCache.getInstance().getNormalBitmap(userId);
    }

    /**
     * Id 0 is ignored. Otherwise the load is handed to AsyncAvatarRequest, which receives
     * targetTask.
     */
    public final void fetchSmall(final long userId, final Runnable targetTask) {
        if (userId == 0) {
            return;
        }
        ImageLoader.getInstance().load(String.valueOf(userId),new AsyncAvatarRequest(this, userId, targetTask));
    }

    /**
     * Id 0 is ignored, so neither callback runs. The loader key gets the "-large" suffix, which
     * separates it from the square request for the same user.
     */
    public final void fetchLarge(final long userId, final Runnable callback, final Runnable errorCallback) {
        if (userId == 0) {
            return;
        }
        ImageLoader.getInstance().load(userId + "-large", new LargeAvatarDownloadCallback(this, userId, callback, errorCallback));
    }

    /**
     * Null for id 0 or when the synchronous download returns nothing. Otherwise the bytes are
     * saved as the large file, and getLargeBitmap decodes them.
     */
    @Nullable
    public final Bitmap decodeLarge(long userId) {
        if (userId == 0) {
            return null;
        }
        byte[] bytes = DownloadManager.getInstance().downloadSync(userId + "-large", 2);
        if (bytes != null) {
            storeLarge(userId, bytes, bytes.length);
            return AvatarCache.getInstance().getLargeBitmap(userId);
        }
        return null;
    }

    /**
     * Both checks must pass.
     */
    public final boolean isReady(long userId) {
		return loadedIds.contains(userId) && readyIds.contains(userId);
	}

    /**
     * The three path helpers differ only in suffix. For user 42 the names are "42", "42-rnd" and
     * "42-large", each resolved through getAvatarFile.
     */
    private static String squarePath(Long userId) {
        String value = userId.toString();
        String avatarPath = ImagePathResolver.getInstance().getAvatarFile(value);
        return avatarPath;
    }

    private static String rndPath(Long userId) {
        String value = userId.toString() + "-rnd";
        String avatarPath = ImagePathResolver.getInstance().getAvatarFile(value);
        return avatarPath;
    }

    private static String largePath(Long userId) {
        String value = userId.toString() + "-large";
        String largePath = ImagePathResolver.getInstance().getAvatarFile(value);
        return largePath;
    }

    /**
     * Halves the normal (rounded) bitmap in each dimension, so 120×120 becomes 60×60, and caches
     * the result under "<id>_mini". userId must be non-null, because comparing the Long to 1
     * unboxes it.
     */
    public final Bitmap getMiniBitmap(Long userId) {
        String key = userId + "_mini";
        Bitmap result = BitmapCache.getInstance().get(key);

        if (result == null) {
            // User 1 halves the bundled avatar_def drawable, which is a different resource from
            // defaultAvatar.
            if (userId == 1) {
                BitmapDrawable drawable = (BitmapDrawable) ResourceUtils.getDrawable(DrawableResourceIds.avatar_def);
                Bitmap bitmap = drawable.getBitmap();
                result = GifUtils.getInstance().scale(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                BitmapCache.getInstance().put(key, result);
            } else {
                // Requires the square file even when a rounded file exists, and returns null
                // without caching when it is missing or getNormalBitmap fails.
                if(hasSquare(userId)==false) {
                    return null;
                }
                Bitmap normal = getNormalBitmap(userId);
                if(normal==null) {
                    return null;
                }
                result = GifUtils.getInstance().scale(normal, normal.getWidth() / 2, normal.getHeight() / 2);
                BitmapCache.getInstance().put(key, result);
            }
        }

        return result;
    }

    /**
     * Caches only the user 1 default. A decoded file bitmap is not put in BitmapCache, so each
     * call decodes the file again. Returns null when the square file is missing.
     */
    public final synchronized Bitmap getSquareBitmap(Long userId) {
        String key = userId + "_square";

        Bitmap result = BitmapCache.getInstance().get(key);

        if (result == null) {
            if (userId == 1) {
                BitmapDrawable drawable = (BitmapDrawable) ResourceUtils.getDrawable(defaultAvatar);
                result = drawable.getBitmap();
                result.setDensity(DisplayMetrics.DENSITY_DEFAULT);
                BitmapCache.getInstance().put(key, result);
            } else {

                if (hasSquare(userId)) {
                    String file = squarePath(userId);
                    result = GifUtils.getInstance().decodeFile(file);
                }
            }
        }

        return result;
    }

    /**
     * Lookup order: cache entry "<id>_normal", then the rounded file, then the square file rounded
     * here. Returns null when none of them yields a bitmap.
     */
    public final synchronized Bitmap getNormalBitmap(Long userId) {
        String key = userId + "_normal";

        Bitmap result = BitmapCache.getInstance().get(key);

        if (result == null) {
            if (userId == 1) {
                BitmapDrawable drawable = (BitmapDrawable) ResourceUtils.getDrawable(defaultAvatar);
                result = drawable.getBitmap();
                result.setDensity(DisplayMetrics.DENSITY_DEFAULT);
                BitmapCache.getInstance().put(key, result);

            } else {
                // A rounded file that is present but fails to decode falls through to rebuilding
                // from the square file.
                if (hasRnd(userId)) {
                    String file = rndPath(userId);
                    result = GifUtils.getInstance().decodeFile(file);

                    if (result != null) {
                        BitmapCache.getInstance().put(key, result);
                        return result;
                    }
                }

                if (hasSquare(userId)) {
                    String file = squarePath(userId);
                    Bitmap bitmap = GifUtils.getInstance().decodeFile(file);
                    if (bitmap != null) {
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();

                        // The output matches the source size, and ARGB_8888 keeps an alpha channel
                        // for the transparent corners.
                        result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

                        Canvas canvas = new Canvas(result);

                        final Paint paint = new Paint();

                        final Rect rect = new Rect(0, 0, bitmap.getWidth(),
                                bitmap.getHeight());
                        final RectF rectF = new RectF(rect);
                        // Fixed 12-pixel corner radius, whatever the bitmap's size.
                        final float roundPx = 12;

                        paint.setAntiAlias(true);

                        // Clears the new canvas to fully transparent, so the pixels outside the
                        // rounded rectangle stay clear.
                        canvas.drawARGB(0, 0, 0, 0);

                        paint.setColor(0xff424242);
                        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
                        // SRC_IN keeps source pixels only where the rounded rectangle already
                        // drew, cutting off the corners. The grey color only marks the area and
                        // does not show in the result.
                        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

                        canvas.drawBitmap(bitmap, rect, rect, paint);

                        if(result!=null) {
                            result.setDensity(DisplayMetrics.DENSITY_DEFAULT);
                            // The square source is recycled once its pixels are drawn into result,
                            // and it is not used again after this point.
                            bitmap.recycle();
                            BitmapCache.getInstance().put(key, result);
                            // Saving the rounded PNG lets the next cache miss decode it directly.
                            // Any failure here is swallowed, and the bitmap is still returned and
                            // cached.
                            try {
                                ByteArrayOutputStream bytesOutputStream = new ByteArrayOutputStream();
                                // PNG is lossless, so the quality argument has no effect and the
                                // transparent corners survive.
                                result.compress(Bitmap.CompressFormat.PNG, 100, bytesOutputStream);
                                byte[] bytes = bytesOutputStream.toByteArray();
                                try {
                                	String rndPath = rndPath(userId);
                                    GifUtils.getInstance().writeFile(rndPath, bytes, bytes.length);
                                } catch (IOException e) {
                                    Logger.exception(e);
                                }
                            } catch (Exception e) {
                                // storing the rounded copy is best effort
                            }
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * The decoded file bitmap is not cached, and only user 1's default is stored. Returns null
     * when the large file is missing or does not decode.
     */
    public final Bitmap getLargeBitmap(long userId) {
        String key = String.valueOf(userId) + "_large";

        Bitmap result = BitmapCache.getInstance().get(key);

        if (result == null) {
            if (userId == 1) {
                BitmapDrawable drawable = (BitmapDrawable) ResourceUtils.getDrawable(defaultAvatar);
                result = drawable.getBitmap();
                BitmapCache.getInstance().put(key, result);

            } else {
                if (hasLarge(userId)) {
                    String file = largePath(userId);
                    result = GifUtils.getInstance().decodeFile(file);
                    if (result == null) {
                        return null;
                    }
                } else {
                    return null;
                }
            }
        }

        return result;
    }

    /**
     * Always produces a 120×120 bitmap with 12-pixel corners, whatever the box arguments are.
     */
    public static Bitmap toRoundAvatar(Bitmap bitmap, int boxWidth, int boxHeight) {

        final float roundPx = 12;

        int roundedWidth = 120;
        int roundedHeight = 120;
        // Scaling to exactly 120×120 lets the same rect serve as both the source and destination
        // bounds below.
        bitmap = GifUtils.getInstance().scale(bitmap, 120, 120);

        Bitmap output = Bitmap.createBitmap(roundedWidth, roundedHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();

        final Rect rect = new Rect(0, 0, roundedWidth,
                roundedHeight);
        final RectF rectF = new RectF(rect);


        // Anti-aliasing is off here, unlike in getNormalBitmap, so the corner edges are not
        // smoothed.
        paint.setAntiAlias(false);

        canvas.drawARGB(0, 0, 0, 0);

        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * Packs three parts into one long: the low 24 bits of a message-derived value in bits 40–63,
     * userId from bit 8 up, and the low byte of a fresh RequestId in bits 0–7.
     */
    public static long makeKey(byte[] message, long userId) {

        String sha1 = ByteUtil.toHexDigest(message);
        // The hex digest must be at least 32 characters long, or substring throws. Its two
        // 16-character halves become Id64 values that are XORed together.
        Id64 key1 = new Id64(sha1.substring(0, 16));
        Id64 key2 = new Id64(sha1.substring(16, 32));
        long key = key1.getValue() ^ key2.getValue();

        // Shifts bind tighter than |, and & binds tighter than |. For userId 5 and a request byte
        // of 0x3A, the low 40 bits are 0x53A. The user field and hash field do not overlap only
        // while userId fits in 32 bits.
        return key << 40 | userId << 8 | new RequestId().getValue() & 0xFF;

    }

    /**
     * Unlike storeSquare, this writes through GifUtils. An IOException is logged and not rethrown,
     * so the caller cannot tell whether the write succeeded.
     */
    public final void writeSquare(byte[] bytes, long userId) {
        String path = squarePath(userId);
        try {
            GifUtils.getInstance().writeFile(path, bytes, bytes.length);
        } catch (IOException e) {
            Logger.exception(e);
        }
    }

    public final void writeLarge(byte[] bytes, long userId) {
        String path = largePath(userId);
        try {
            GifUtils.getInstance().writeFile(path, bytes, bytes.length);
        } catch (IOException e) {
            Logger.exception(e);
        }
    }

    /**
     * RunnablePair receives the failure callback first and the success callback second, the same
     * order fetchLargeWithCallbacks uses.
     */
    private void fetchSquare(long userId, Runnable callback, final Runnable fetchFailedCallback) {
        String key = String.valueOf(userId);

        String path = squarePath(userId);
        FileDownloader.getInstance().download(key, path, new RunnablePair(fetchFailedCallback, callback));
    }

    private boolean hasRnd(long userId) {
        String path = rndPath(userId);
        File file = new File(path);
        return file.isFile() && file.exists();
    }

    public final void fetchLargeWithCallbacks(long userId, Runnable callback, Runnable autoRetryCallback) {
        String key = String.valueOf(userId) + "-large";
        String path = largePath(userId);

        FileDownloader.getInstance().download(key, path, new RunnablePair(autoRetryCallback, callback));
    }

    /**
     * The success callback is wrapped in FetchSuccessTask and the failure callback in
     * FetchFailedTask before the square download starts. A null userId throws when it is unboxed
     * for fetchSquare.
     */
    public final void fetchNormal(Long userId, final Runnable callback, final Runnable fetchFailedCallback) {
        AvatarCache.getInstance().fetchSquare(userId, new FetchSuccessTask(this, userId, callback, fetchFailedCallback), new FetchFailedTask(this, fetchFailedCallback));
    }

    /**
     * An empty list runs the callback at once, on the calling thread. Otherwise the counter is
     * reset and one square download is started per id, and duplicate ids are fetched and counted
     * separately. CounterCheckTask posts the callback when the count reaches userCount, so for 3
     * users it posts after the third increment.
     */
    @Deprecated
    public final void fetchAll(@NonNull ArrayList<Long> users, final Runnable callback, final Runnable fetchFailedCallback) {
        if (users.size() == 0) {
            callback.run();
            return;
        }
        pendingCount = new AtomicInteger(0);
        int userCount = users.size();

        for (Long userIdObj : users) {
            final long userId = userIdObj;
            AvatarCache.getInstance().fetchSquare(userId, new BatchFetchSuccessTask(this, userId, userCount, callback, fetchFailedCallback),
                    new BatchFetchFailedTask(this, fetchFailedCallback));
        }
    }

    /**
     * Only unpausing notifies the waiters on lock. Setting paused to true just changes the flag.
     */
    public static void setPaused(boolean val) {
        synchronized (lock) {
            paused = val;

            if (!paused) {
                lock.notifyAll();
            }
        }
    }

}
