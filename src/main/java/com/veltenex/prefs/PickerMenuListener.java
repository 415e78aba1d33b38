/*
 * Acts on the id of the item tapped in ImagePicker's popup. It starts the camera, a gallery mode,
 * or the sticker or doodle activity, or it forwards the id to the PickerCallback, using the
 * options bundle the menu was built with.
 */
package com.veltenex.prefs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.veltenex.ui.control.MenuItemSelectionListener;
import com.veltenex.ui.gallery.sticker.BBPickStickerActivity;
import com.veltenex.util.TimeUtil;

import java.io.File;

final class PickerMenuListener
implements MenuItemSelectionListener {
    final ImagePicker picker;
    final Bundle bundle;
    final Activity activity;

    PickerMenuListener(ImagePicker imagePicker, Bundle bundle, Activity activity) {
        this.picker = imagePicker;
        this.bundle = bundle;
        this.activity = activity;
    }

    @Override
    public final void onMenuItemClick(Object item) {
        int itemId = (Integer)item;
        // Taps are ignored once the picker's weak activity reference is gone, although this
        // listener also holds the activity directly.
        if (this.picker.activityRef == null) {
            return;
        }
        if (this.picker.activityRef.get() == null) {
            return;
        }
        switch (itemId) {
            // Doodle: makes a time-named target in the camera folder, stores it as the picker's
            // imageUri and passes it as an extra, with request code 1201.
            case 8: {
                Class<?> doodleClass = ActivityRouter.getInstance().getActivityClass("BT_DOODLE_ACTIVITY");
                Intent intent = new Intent();
                intent.setClass(this.activity, doodleClass);
                Bundle extras = new Bundle();
                String fileName = "zalsabex" + Long.valueOf(TimeUtil.currentTimeMillis()).toString() + ".jpg";
                Uri uri = Uri.fromFile(new File(GifUtils.getCameraFolder() + fileName));
                this.picker.imageUri = uri;
                extras.putString("image_uri_intent", this.picker.imageUri.toString());
                intent.putExtras(extras);
                this.activity.startActivityForResult(intent, 1201);
                return;
            }
            case 7: {
                Activity current = this.picker.activityRef.get();
                if (current == null) return;
                BBPickStickerActivity.launch(current, this.bundle);
                return;
            }
            // Both ids go to the weakly held callback, which may already be gone.
            case 6: 
            case 3: {
                if (this.picker.callbackRef == null) return;
                PickerCallback callback = this.picker.callbackRef.get();
                if (callback == null) return;
                callback.onOptionSelected(itemId);
                return;
            }
            // 5 opens the multi-select gallery and 4 the single one, each with the menu's bundle.
            case 5: {
                ImagePicker.launchGalleryActivity(this.picker.activityRef.get(), 290, this.bundle);
                return;
            }
            case 4: {
                ImagePicker.launchGalleryActivity(this.picker.activityRef.get(), 289, this.bundle);
                return;
            }
            // Starts the camera through the picker so its target and options are saved.
            case 1: {
                this.picker.launchCamera(this.picker.activityRef.get(), this.bundle);
                return;
            }
            default:
                return;
        }
    }
}
