package com.zalsabex.ui.view.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalsabex.R;
import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.config.BBUserChatConfigInfo;
import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Chooses a chat's background among the built-in ones (router "BACKGROUND_SELECTION_ACTIVITY").
 * Mode 0 stores it in a buddy's chat config, 1 in a group's, as "background:_N" (read by
 * BTChatView.applyBackground).
 */
public class BBBackgroundSelectActivity extends BBBaseActionActivity implements View.OnClickListener {

    private static final int[] CHOICES = {R.id.bg_choice_0, R.id.bg_choice_1, R.id.bg_choice_2};

    public static void start(Activity activity, long id, int mode) {
        activity.startActivity(new Intent(activity, BBBackgroundSelectActivity.class)
                .putExtra("id", id).putExtra("mode", mode));
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(R.layout.bt_background_select);
        for (int choice : CHOICES) {
            findViewById(choice).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        long id = getIntent().getLongExtra("id", 0);
        boolean discussion = getIntent().getIntExtra("mode", 0) == 1;
        BBSettingsConfigManager manager = BBSettingsConfigManager.getInstance();
        BBUserChatConfigInfo config = discussion ? manager.getDiscussionConfig(id) : manager.getUserConfig((int) id);
        for (int i = 0; i < CHOICES.length; i++) {
            if (CHOICES[i] == v.getId()) {
                config.background = "background:_" + i;
            }
        }
        if (discussion) {
            manager.saveDiscussionConfig(id, config);
        } else {
            manager.saveUserConfig((int) id, config);
        }
        finish();
    }
}
