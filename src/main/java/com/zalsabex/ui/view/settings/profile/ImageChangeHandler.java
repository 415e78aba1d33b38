package com.zalsabex.ui.view.settings.profile;

import com.veltenex.ui.control.profile.image.ImageChangeListener;

/**
 * The photos were changed: the new ones are uploaded, then the list is saved.
 */
final class ImageChangeHandler implements ImageChangeListener {
    final BTSettingProfileView view;

    ImageChangeHandler(BTSettingProfileView view) {
        this.view = view;
    }

    @Override
    public final void onImageChanged() {
        view.uploadAvatars();
    }
}
