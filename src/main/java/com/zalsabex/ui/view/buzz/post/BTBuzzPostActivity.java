package com.zalsabex.ui.view.buzz.post;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.R;
import com.veltenex.model.TransferMedia;
import com.veltenex.session.ImagePathResolver;
import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Writing a post ("post_type": 1 text, 2 pictures, 3 a voice note, 7 a link, 11 a forum thread;
 * router "BT_BUZZ_POST_ACTIVITY").
 */
public class BTBuzzPostActivity extends BBBaseActionActivity {

    public static void startWithImage(Activity activity, String imagePath) {
        activity.startActivity(new Intent(activity, BTBuzzPostActivity.class).putExtra("post_type", 2)
                .putExtra("image_path", imagePath));
    }

    /** Posts a chat picture: its cached file. */
    public static void start(Activity activity, TransferMedia image) {
        startWithImage(activity, ImagePathResolver.getInstance().getImageFile(image.getImageName()));
    }

    public static void startWithLink(Activity activity, String url) {
        activity.startActivity(new Intent(activity, BTBuzzPostActivity.class).putExtra("post_type", 7)
                .putExtra("link_url", url));
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        BTBuzzPostView view = new BTBuzzPostView(this, getIntent());
        view.setId(R.id.content);
        setContentView(view);
    }
}
