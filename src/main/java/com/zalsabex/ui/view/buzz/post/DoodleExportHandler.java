package com.zalsabex.ui.view.buzz.post;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.zalsabex.R;
import com.veltenex.prefs.ToastManager;
import com.veltenex.ui.base.EditSuccessCallback;
import com.veltenex.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves the exported doodle as a JPEG at the screen's output uri and ends the screen with it.
 */
final class DoodleExportHandler implements EditSuccessCallback {
    final BTDoodleActivity activity;

    DoodleExportHandler(BTDoodleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run(int code, Object data) {
        if (code == 0 && this.save((Bitmap) data)) {
            Intent result = new Intent();
            result.setData(this.activity.outputUri);
            result.putExtra("image_uri_intent", this.activity.outputUri.toString());
            this.activity.setResult(Activity.RESULT_OK, result);
            this.activity.finish();
        } else {
            this.activity.doodleView.unfreeze();
            ToastManager.showToastResource(R.string.alert_doodle_error);
        }
    }

    private boolean save(Bitmap bitmap) {
        File file = new File(this.activity.outputUri.getPath());
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException ex) {
            Logger.exception(ex);
            return false;
        }
    }
}
