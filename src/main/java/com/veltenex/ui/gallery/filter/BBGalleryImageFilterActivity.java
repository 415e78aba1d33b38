package com.veltenex.ui.gallery.filter;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * The filter screen for the picture at "image_path"; it ends with "filtered_image_path" or a
 * cancel.
 */
public class BBGalleryImageFilterActivity extends BBBaseActionActivity {

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BBGalleryImageFilterView(this, getIntent().getStringExtra("image_path")));
    }
}
