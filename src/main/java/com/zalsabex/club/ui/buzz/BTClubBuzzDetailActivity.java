package com.zalsabex.club.ui.buzz;

import android.content.Context;
import android.content.Intent;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * A club Buzz post, opened for its id.
 */
public class BTClubBuzzDetailActivity extends BBBaseActionActivity {

    public static void showPost(Context context, String postId) {
        Intent intent = new Intent(context, BTClubBuzzDetailActivity.class);
        intent.putExtra("postid", postId);
        context.startActivity(intent);
    }
}
