package com.veltenex.imagecache;

import com.veltenex.config2.AppContext;
import com.veltenex.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Reads and writes files by path (images, thumbnails, avatars), and short strings kept in the
 * app's private files by name.
 */
public final class ImageFileStore {
    private static final ImageFileStore INSTANCE = new ImageFileStore();

    public static ImageFileStore getInstance() {
        return INSTANCE;
    }

    /**
     * Writes the first length bytes of data to path, making its folder; false when that fails.
     */
    public static boolean saveFile(String path, byte[] data, int length) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(data, 0, length);
            return true;
        } catch (IOException ex) {
            Logger.exception(ex);
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ex) {
                    Logger.exception(ex);
                }
            }
        }
    }

    public final boolean write(String path, byte[] data, int length) {
        return saveFile(path, data, length);
    }

    public final boolean save(String path, byte[] data, int length) {
        return saveFile(path, data, length);
    }

    /**
     * The whole file, or null when it does not exist.
     */
    public final byte[] readBytes(String path) throws IOException {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        FileInputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream((int) file.length());
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    public final byte[] loadBytes(String path) throws IOException {
        return this.readBytes(path);
    }

    /**
     * Renames from to to, making the target folder; false when from is missing or the rename fails.
     */
    public final boolean moveFile(String from, String to) {
        File source = new File(from);
        File target = new File(to);
        if (!source.exists()) {
            return false;
        }
        File dir = target.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        return source.renameTo(target);
    }

    public final boolean deleteFile(String path) {
        File file = new File(path);
        return file.exists() && file.delete();
    }

    public final boolean delete(String path) {
        return this.deleteFile(path);
    }

    /**
     * Keeps value in the private file called name.
     */
    public final void putString(String name, String value) {
        File file = AppContext.getApplication().getFileStreamPath(name);
        byte[] data = value.getBytes(StandardCharsets.UTF_8);
        saveFile(file.getPath(), data, data.length);
    }

    /**
     * The text of the private file called name, or null when there is none.
     */
    public final String getString(String name) {
        try {
            byte[] data = this.readBytes(AppContext.getApplication().getFileStreamPath(name).getPath());
            return data == null ? null : new String(data, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            Logger.exception(ex);
            return null;
        }
    }

    public final void put(String name, String value) {
        this.putString(name, value);
    }

    public final String get(String name) {
        return this.getString(name);
    }
}
