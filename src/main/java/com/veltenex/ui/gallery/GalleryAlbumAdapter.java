package com.veltenex.ui.gallery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.veltenex.ui.gallery.base.GalleryGridConfig;
import com.veltenex.ui.gallery.model.GalleryAlbum;
import com.veltenex.ui.gallery.view.BBGalleryAlbumItemView;

import java.util.List;

/**
 * One square cell per album: its cover, name and picture count.
 */
final class GalleryAlbumAdapter extends BaseAdapter {
    private final List<GalleryAlbum> albums;

    GalleryAlbumAdapter(List<GalleryAlbum> albums) {
        this.albums = albums;
    }

    @Override
    public final int getCount() {
        return this.albums.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.albums.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return this.albums.get(position).getId();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        BBGalleryAlbumItemView view = convertView instanceof BBGalleryAlbumItemView
                ? (BBGalleryAlbumItemView) convertView : new BBGalleryAlbumItemView(parent.getContext());
        view.setLayoutParams(new AbsListView.LayoutParams(GalleryGridConfig.columnSize, GalleryGridConfig.columnSize));
        view.setImageBitmap(this.albums.get(position));
        return view;
    }
}
