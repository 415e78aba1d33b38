package com.veltenex.ui.gallery;

import android.database.Cursor;
import android.provider.MediaStore;

import com.veltenex.config2.AppContext;
import com.veltenex.ui.gallery.model.GalleryAlbum;
import com.veltenex.util.Logger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The device's picture albums, read from the MediaStore: one album per bucket, pictures newest
 * first, albums in the order of their newest picture.
 */
public final class GalleryManager {
    private static final GalleryManager INSTANCE = new GalleryManager();
    private final LinkedHashMap<Long, GalleryAlbum> albums = new LinkedHashMap<Long, GalleryAlbum>();

    public static GalleryManager getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the albums again. supportTypes are file endings (".jpg"...) a picture must have; null
     * or empty takes every picture.
     */
    public final synchronized void loadAlbums(String[] supportTypes) {
        this.albums.clear();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Cursor cursor = null;
        try {
            cursor = AppContext.getApplication().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor == null) {
                return;
            }
            int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            int bucketColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);
            int nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            while (cursor.moveToNext()) {
                String path = cursor.getString(dataColumn);
                if (path == null || !isSupported(path, supportTypes)) {
                    continue;
                }
                long bucket = cursor.getLong(bucketColumn);
                GalleryAlbum album = this.albums.get(bucket);
                if (album == null) {
                    album = new GalleryAlbum(bucket, cursor.getString(nameColumn));
                    this.albums.put(bucket, album);
                }
                album.addImage(path);
            }
        } catch (RuntimeException ex) {
            Logger.exception(ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private static boolean isSupported(String path, String[] supportTypes) {
        if (supportTypes == null || supportTypes.length == 0) {
            return true;
        }
        String lower = path.toLowerCase();
        for (String type : supportTypes) {
            if (lower.endsWith(type.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    public final synchronized List<GalleryAlbum> getAlbums() {
        return new ArrayList<GalleryAlbum>(this.albums.values());
    }

    public final synchronized GalleryAlbum getAlbum(long albumId) {
        return this.albums.get(albumId);
    }

    public final synchronized void clear() {
        this.albums.clear();
    }
}
