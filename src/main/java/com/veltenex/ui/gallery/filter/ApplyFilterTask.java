/*
 * Background job that applies the chosen filter to the full-size image and hands a result path
 * back to the filter screen. Before it runs, it shows a loading overlay and disables the save
 * button. The work loads the original bitmap, filters it and encodes the result into a path. Back
 * on the UI thread it hides the overlay and finishes the screen with that path, or as cancelled
 * when the path is null.
 */
package com.veltenex.ui.gallery.filter;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import com.zalsabex.R;
import com.renvemex.imagefilter.ImageFilters;
import com.veltenex.util.ResourceUtils;
import com.veltenex.prefs.GifUtils;
import com.veltenex.session.ImagePathResolver;
import com.veltenex.session.LowMemoryNotifier;
import com.veltenex.session.BitmapEncoder;

import java.io.File;

final class ApplyFilterTask extends AsyncTask {
    final BBGalleryImageFilterView filterView;

    ApplyFilterTask(final BBGalleryImageFilterView filterView) {
        this.filterView = filterView;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return applyFilter();
    }

    @Override
    protected final void onPostExecute(Object result) {
        String filteredImage = (String) result;
        filterView._hideOp();
        filterView.finishWithResult(filteredImage);
    }

    @Override
    protected final void onPreExecute() {

        filterView._displayOp(ResourceUtils.getString(R.string.loading), false);
        filterView.saveButton.setEnabled(false);
    }

    private String applyFilter() {
        Uri uri = Uri.fromFile(new File(filterView.imagePath));

        Bitmap bitmap = GifUtils.getInstance().loadOriginalBitmap(uri);

        Bitmap filteredBitmap;

        try {
            filteredBitmap = ImageFilters.applyFilter(bitmap, filterView.filterIndex);
        } catch(OutOfMemoryError e) {
            System.gc();
            LowMemoryNotifier.getInstance().notifyLowMemory();

            filteredBitmap = null;
        }

        String result = null;

        if (filteredBitmap != null) {
            // The encoded filtered bitmap is handed to ImagePathResolver, and the returned string becomes
            // the result path.
            result = ImagePathResolver.getInstance().getBuzzImageFile(BitmapEncoder.encode(filteredBitmap));
        }

        return result;
    }
}
