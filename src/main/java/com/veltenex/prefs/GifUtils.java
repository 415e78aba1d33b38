package com.veltenex.prefs;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Pair;

import com.veltenex.config2.AppContext;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.TimeUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * Image files and bitmaps: reading and writing files, decoding with a size bound, scaling,
 * encoding, and copies into the device's albums.
 */
public final class GifUtils {
    /** The longer side a loaded bitmap is brought down to. */
    private static final int MAX_SIDE = 1280;

    private static final GifUtils instance = new GifUtils();

    private GifUtils() {
    }

    public static GifUtils getInstance() {
        return instance;
    }

    public static byte[] readFile(String path) throws IOException {
        File file = new File(path);
        byte[] data = new byte[(int) file.length()];
        InputStream in = new FileInputStream(file);
        try {
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        } finally {
            in.close();
        }
        return data;
    }

    public static void writeFile(String path, byte[] data, int length) throws IOException {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(data, 0, length);
        } finally {
            out.close();
        }
    }

    public static void saveFile(File file, byte[] data, int length) throws IOException {
        writeFile(file.getPath(), data, length);
    }

    public static void writeBytes(String path, byte[] data, int length) throws IOException {
        writeFile(path, data, length);
    }

    public static void writeBytes(byte[] data, String path) throws IOException {
        writeFile(path, data, data.length);
    }

    /** A GIF file starts with "GIF8". */
    public static boolean isGif(byte[] data) {
        return data != null && data.length >= 4 && data[0] == 'G' && data[1] == 'I' && data[2] == 'F' && data[3] == '8';
    }

    public static boolean isGif(String path) {
        byte[] head = new byte[4];
        try {
            InputStream in = new FileInputStream(path);
            try {
                return in.read(head) == 4 && isGif(head);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return false;
        }
    }

    public static Bitmap readBitmap(String path) {
        return path == null || !new File(path).isFile() ? null : BitmapFactory.decodeFile(path);
    }

    public static Bitmap decodeFile(String path) {
        return readBitmap(path);
    }

    public static BitmapFactory.Options decodeBounds(Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(uri, options);
        return options;
    }

    public static Bitmap loadOriginalBitmap(Uri uri) {
        return decode(uri, new BitmapFactory.Options());
    }

    public static Bitmap loadBitmap(Uri uri) {
        return loadBitmap(uri, MAX_SIDE, MAX_SIDE);
    }

    public static Bitmap loadBitmap(String path) {
        return path == null ? null : loadBitmap(Uri.fromFile(new File(path)));
    }

    /** Decodes at the largest power-of-two reduction that still covers width x height. */
    public static Bitmap loadBitmap(Uri uri, int width, int height) {
        BitmapFactory.Options bounds = decodeBounds(uri);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bounds.outWidth / (options.inSampleSize * 2) >= width && bounds.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        return decode(uri, options);
    }

    private static Bitmap decode(Uri uri, BitmapFactory.Options options) {
        try {
            InputStream in = "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath())
                    : AppContext.getApplication().getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            try {
                return BitmapFactory.decodeStream(in, null, options);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            Logger.exception(e);
            return null;
        }
    }

    public static byte[] toBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    public static byte[] toByteArray(Bitmap bitmap) {
        return toBytes(bitmap);
    }

    /** The bitmap itself when it already has the size, else a filtered copy. */
    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return null;
        }
        if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** The last argument is not used: every scaled copy is filtered. */
    public static Bitmap scale(Bitmap bitmap, int width, int height, int unused) {
        return scale(bitmap, width, height);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return scale(bitmap, width, height);
    }

    /**
     * A long picture keeps its top: the top part with the box's proportions, brought to the box.
     * options as in ThumbnailUtils.extractThumbnail.
     */
    public static Bitmap extractLongPortrait(Bitmap bitmap, int width, int height, int options) {
        int cropHeight = Math.min(bitmap.getHeight(), bitmap.getWidth() * height / width);
        Bitmap top = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), cropHeight);
        return ThumbnailUtils.extractThumbnail(top, width, height, options);
    }

    /** Long means one side more than 3.5 times the other. */
    public static ImageOrientation getOrientation(float width, float height) {
        if (height > width * 3.5f) {
            return ImageOrientation.LONG_PORTRAIT;
        }
        if (height > width) {
            return ImageOrientation.PORTRAIT;
        }
        if (width > height * 3.5f) {
            return ImageOrientation.LONG_LANDSCAPE;
        }
        if (width > height) {
            return ImageOrientation.LANDSCAPE;
        }
        return ImageOrientation.SQUARE;
    }

    public static Drawable getRotatedDrawable(int resId, int degrees) {
        Bitmap bitmap = ResourceUtils.getBitmap(resId);
        if (bitmap == null) {
            return ResourceUtils.getDrawable(resId);
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return new BitmapDrawable(AppContext.getApplication().getResources(), rotated);
    }

    /** The camera's folder, ending in a separator; made when missing. */
    public static String getCameraFolder() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /** Lets the gallery list the file. */
    public static void saveToGallery(String path) {
        MediaScannerConnection.scanFile(AppContext.getApplication(), new String[]{path}, null, null);
    }

    public static void saveImageToAlbum(String path, String album, String name) {
        copyToAlbum(path, album, name, ".jpg");
    }

    public static void saveGifToAlbum(String path, String album, String name) {
        copyToAlbum(path, album, name, ".gif");
    }

    private static void copyToAlbum(String path, String album, String name, String extension) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), album);
        String target = new File(dir, name.toLowerCase(Locale.ENGLISH).endsWith(extension) ? name : name + extension).getAbsolutePath();
        try {
            byte[] data = readFile(path);
            writeFile(target, data, data.length);
            saveToGallery(target);
        } catch (IOException e) {
            Logger.exception(e);
        }
    }

    /**
     * The newest picture whose path names it a screenshot, taken in the last ten minutes, with a
     * small copy of it; null when there is none.
     */
    public static Pair<String, Bitmap> getRecentScreenshot() {
        ContentResolver resolver = AppContext.getApplication().getContentResolver();
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED};
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                MediaStore.Images.Media.DATE_ADDED + " >= ?", new String[]{String.valueOf(TimeUtil.now() - 600)},
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return null;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && path.toLowerCase(Locale.ENGLISH).contains("screenshot")) {
                    Bitmap bitmap = loadBitmap(Uri.fromFile(new File(path)), 200, 200);
                    return bitmap == null ? null : new Pair<String, Bitmap>(path, bitmap);
                }
            }
            return null;
        } finally {
            cursor.close();
        }
    }
}
