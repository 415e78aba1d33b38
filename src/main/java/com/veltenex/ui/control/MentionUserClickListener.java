/*
 * Click handler that fires ChatBridge's openMention UI event with the userId it was built with,
 * boxed as an Integer. The clicked view is not consulted.
 */
package com.veltenex.ui.control;

import android.view.View;

import com.veltenex.session.bridge.ChatBridge;

final class MentionUserClickListener implements View.OnClickListener {
    final BBMentionUserControl control;
    final int userId;

    MentionUserClickListener(BBMentionUserControl control, int userId) {
        this.control = control;
        this.userId = userId;
    }

    @Override
    public final void onClick(View view) {
        ChatBridge.getInstance().uiEvents.openMention().fire(Integer.valueOf(this.userId));
    }
}
