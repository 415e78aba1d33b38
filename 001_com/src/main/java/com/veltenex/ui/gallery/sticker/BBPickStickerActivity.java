package com.veltenex.ui.gallery.sticker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;
import com.veltenex.ui.control.sticker.BTStickerMenuPanel;

/**
 * Picks a sticker instead of a photo: the sticker keyboard fills the screen, and a tapped sticker
 * ends the screen with its name under "selected_sticker" (request code 291).
 */
public class BBPickStickerActivity extends BBBaseActionActivity {

    public static void launch(Activity activity, Bundle options) {
        Intent intent = new Intent(activity, BBPickStickerActivity.class);
        intent.putExtra("options_bundle", options);
        activity.startActivityForResult(intent, 291);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        BTStickerMenuPanel panel = new BTStickerMenuPanel(this);
        setContentView(panel);
        panel.showPanel();
    }

    public final void pick(String stickerName) {
        Intent result = new Intent();
        result.putExtra("selected_sticker", stickerName);
        setResult(Activity.RESULT_OK, result);
        finish();
    }
}
