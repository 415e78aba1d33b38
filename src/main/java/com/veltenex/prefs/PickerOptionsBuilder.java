package com.veltenex.prefs;

import android.os.Bundle;

/**
 * The options bundle the picker hands to the camera, gallery and crop steps.
 */
final class PickerOptionsBuilder {
    final ImagePicker picker;
    private final Bundle bundle = new Bundle();

    PickerOptionsBuilder(ImagePicker picker) {
        this.picker = picker;
    }

    final PickerOptionsBuilder setMaxSelectionCount(int count) {
        this.bundle.putInt("max_selection_count", count);
        return this;
    }

    final PickerOptionsBuilder setAllowCrop(boolean allow) {
        this.bundle.putBoolean("allow_crop", allow);
        return this;
    }

    final PickerOptionsBuilder setAllowFilter(boolean allow) {
        this.bundle.putBoolean("allow_filter", allow);
        return this;
    }

    final PickerOptionsBuilder setAllowScaleUp(boolean allow) {
        this.bundle.putBoolean("allow_scale_up", allow);
        return this;
    }

    final PickerOptionsBuilder setMinWidth(int width) {
        this.bundle.putInt("min_width", width);
        return this;
    }

    final PickerOptionsBuilder setMinHeight(int height) {
        this.bundle.putInt("min_height", height);
        return this;
    }

    /**
     * The file endings the gallery lists, such as ".jpg".
     */
    final PickerOptionsBuilder setExtensions(String[] extensions) {
        this.bundle.putStringArray("support_type", extensions);
        return this;
    }

    final Bundle build() {
        return this.bundle;
    }
}
