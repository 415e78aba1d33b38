package com.veltenex.ui.gallery;

import android.os.Bundle;
import android.widget.GridView;

import com.veltenex.event.ActionHandler;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.ui.base.BBBaseActionActivity;
import com.veltenex.ui.gallery.album.BBGalleryAlbumBaseView;
import com.veltenex.ui.gallery.album.BBGalleryAlbumMultipleSelectView;
import com.veltenex.ui.gallery.album.BBGalleryAlbumSingleSelectView;
import com.veltenex.ui.gallery.base.GalleryGridConfig;
import com.veltenex.ui.gallery.model.GalleryAlbum;

/**
 * Picks pictures from the device's albums: a grid of albums, then the chosen album's pictures,
 * one at a time ("gallery_mode" 289) or several (290), with the picker's "options_bundle". The
 * album screen ends the activity with the picked path(s).
 */
public class BBGalleryActivity extends BBBaseActionActivity {
    int mode;
    Bundle options;
    GridView albumGrid;
    private ActionHandler albumOpener = new AlbumOpenHandler(this);

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        this.mode = getIntent().getIntExtra("gallery_mode", 289);
        this.options = getIntent().getBundleExtra("options_bundle");
        if (this.options == null) {
            this.options = new Bundle();
        }
        GalleryGridConfig.updateLayout();
        this.albumGrid = new GridView(this);
        this.albumGrid.setNumColumns(GalleryGridConfig.columnCount);
        setContentView(this.albumGrid);
        ChatSessionManager.getInstance().getGalleryController().addListener(this.albumOpener);
        BackgroundExecutor.getInstance().execute(new AlbumListLoadTask(this));
    }

    final void openAlbum(GalleryAlbum album) {
        BBGalleryAlbumBaseView view = this.mode == 290
                ? new BBGalleryAlbumMultipleSelectView(this, album.getName(), album.getId(), this.options)
                : new BBGalleryAlbumSingleSelectView(this, album.getName(), album.getId(), this.options);
        setContentView(view);
        view.onShowView();
    }

    @Override
    protected void onDestroy() {
        ChatSessionManager.getInstance().getGalleryController().removeListener(this.albumOpener);
        super.onDestroy();
    }
}
