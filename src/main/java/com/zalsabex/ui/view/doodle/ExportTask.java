package com.zalsabex.ui.view.doodle;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;

/**
 * Renders the doodle into a bitmap off the main thread.
 */
final class ExportTask implements Callable<Bitmap> {
    final BBDoodleImageView view;

    ExportTask(BBDoodleImageView view) {
        this.view = view;
    }

    @Override
    public final Bitmap call() {
        return BBDoodleImageView.renderExportBitmap(this.view, this.view);
    }
}
