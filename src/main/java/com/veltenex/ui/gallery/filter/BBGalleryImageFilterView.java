/*
 * Full-screen editor that previews an image under a choice of filters and returns a path to the
 * calling activity. onViewInit loads a downscaled copy into the filter control. For images that
 * are not of a long orientation, it also builds a strip of filter thumbnails. The strip cells, the
 * save listener and ApplyFilterTask all read and write this view's package fields, and filterIndex
 * holds the current choice. finishWithResult sets the activity result and closes the activity.
 */
package com.veltenex.ui.gallery.filter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.zalsabex.Layout2;
import com.zalsabex.R;
import com.renvemex.imagefilter.controls.BBImageFilterControl;
import com.veltenex.util.ConfigLimits;
import com.veltenex.util.ResourceUtils;
import com.veltenex.prefs.GifUtils;
import com.veltenex.prefs.ImageOrientation;
import com.veltenex.prefs.ToastManager;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.BBHorizontalScrollListView;

import java.io.File;
import java.util.List;

public class BBGalleryImageFilterView extends BBBaseCloseActionView {

    String imagePath;
    Bitmap previewBitmap;
    List < Integer > filterIds;
    static final int thumbSize = ConfigLimits.limit10 * 5;
    /**
     * Index of the filter picked in the strip; the save listener treats 0 as keeping the original
     * image.
     */
    int filterIndex = 0;
    BBHorizontalScrollListView filterList;
    BBImageFilterControl filterControl;
    ImageButton saveButton;
    /**
     * False when the strip is hidden, in which case saving returns the original path.
     */
    boolean filterEnabled = true;

    public BBGalleryImageFilterView(Context context, String imagePath) {
        super(context);
        this.imagePath = imagePath;
        this.removeView(m_actionBar);
    }

    @Override
    protected int _getContentViewId() {
        return Layout2.bt_filter_view;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();

        filterList = (BBHorizontalScrollListView) findViewById(R.id.filter);
        filterControl = (BBImageFilterControl) findViewById(R.id.image);
        saveButton = (ImageButton) findViewById(R.id.save);
        ((LinearLayout) findViewById(R.id.discard)).setOnClickListener(new DiscardClickListener(this));

        saveButton.setOnClickListener(new SaveClickListener(this));

        // The do/while(false) lets a failed load break out and skip the rest of the setup.
        do {
            // The preview is requested at 60% of the screen width in both directions, for example
            // 648 pixels on a 1080-wide screen.
            int width = (int) (ResourceUtils.getScreenWidth() * 0.6);

            Bitmap bitmap = GifUtils.getInstance().loadBitmap(Uri.fromFile(new File(imagePath)), width, width);
            if (bitmap == null) {
                ToastManager.showToastResource(R.string.image_load_fail);
                // A failed load still finishes with the original path, so the caller gets
                // RESULT_OK with the unfiltered image.
                finishWithResult(imagePath);
                break;
            }

            filterControl.setImageBitmap(bitmap);
            ImageOrientation currentOrientation = GifUtils.getOrientation((float) bitmap.getWidth(),
                (float) bitmap.getHeight());

            // Very long images get no filter strip; all others get a thumbSize preview for the
            // strip cells.
            if (currentOrientation == ImageOrientation.LONG_LANDSCAPE
                || currentOrientation == ImageOrientation.LONG_PORTRAIT) {
                setFilterListVisible(false);
            } else {
                previewBitmap = GifUtils.getInstance().scaleBitmap(bitmap, thumbSize, thumbSize);

                setFilterListVisible(true);
            }
        } while (false);
    }

    private void setFilterListVisible(boolean b) {
        filterEnabled = b;
        if (b) {
            ((ImageButton) findViewById(R.id.edit_btn))
                .setOnClickListener(new EditClickListener(this));

            filterIds = filterControl.getAvailableFilters();
            // Entry 0 is put in front of the control's filters, so the first strip cell is the
            // "Normal" choice.
            filterIds.add(0, 0);

            FilterAdapter adapter = new FilterAdapter(this);
            filterList.setAdapter(adapter);
            filterList.reload();
            // Posted so it runs after the strip has laid out its cells.
            filterList.post(new InitialScrollRunnable(this));

        } else {
            ((ImageButton) findViewById(R.id.edit_btn))
                .setVisibility(View.INVISIBLE);

            filterList.setVisibility(View.INVISIBLE);
        }
    }

    void finishWithResult(String imagePath) {
        if (imagePath != null) {
            Intent data = new Intent();
            data.putExtra("filtered_image_path",
                imagePath);

            getActivity().setResult(Activity.RESULT_OK, data);
            finishActivity();
        } else {
            Intent data = new Intent();
            data.putExtra("reason",
                1);

            getActivity().setResult(Activity.RESULT_CANCELED, data);
            finishActivity();
        }
    }
}
