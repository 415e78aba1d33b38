package com.veltenex.ui.gallery.sticker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;
import com.veltenex.ui.control.sticker.BTStickerMenuPanel;

/**
 * Picks a sticker instead of a photo: the sticker keyboard fills the screen, and a tapped sticker
 * ends the screen with its name under "selected_sticker" (request code 291, or 1001 for the club
 * chat).
 */
public class BBPickStickerActivity extends BBBaseActionActivity {

    public static void launch(Activity activity, Bundle options) {
        Intent intent = new Intent(activity, BBPickStickerActivity.class);
        intent.putExtra("options_bundle", options);
        activity.startActivityForResult(intent, 291);
    }

    /** The club chat's sticker check-in: the pick goes back to the chat's request 1001. */
    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, BBPickStickerActivity.class), 1001);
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
