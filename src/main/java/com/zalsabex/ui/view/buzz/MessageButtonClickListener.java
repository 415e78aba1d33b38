package com.zalsabex.ui.view.buzz;

import android.view.View;

import com.zalsabex.ui.view.buzz.notification.BBDLNotificationActivity;

/**
 * The action bar's message button opens the Buzz notifications.
 */
final class MessageButtonClickListener implements View.OnClickListener {
    final BTBuzzView owner;

    MessageButtonClickListener(BTBuzzView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.startActivity(BBDLNotificationActivity.class);
    }
}
