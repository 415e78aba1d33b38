package com.veltenex.ui.image;

import com.veltenex.prefs.PickerCallback;

/**
 * The picker's delete option on a photo: the photo is taken out of the list (the last one stays).
 */
final class AvatarPickCallback implements PickerCallback {
    final BBProfileImagesControl control;

    AvatarPickCallback(BBProfileImagesControl control) {
        this.control = control;
    }

    @Override
    public final void onOptionSelected(int itemId) {
        if (itemId == 6 && control.editIndex >= 0 && control.editIndex < control.avatarList.size()
                && control.avatarList.size() > 1) {
            control.avatarList.remove(control.editIndex);
            control.gridView.refresh();
            control.changed = true;
            control.notifyImageChanged();
        }
    }
}
