/*
 * Handles the result coming back from the discussion list screen. A chosen group id either opens
 * that discussion chat, passing on the view's forwarding flag, or, when the result asks to return
 * to the browser, sends the pending clipboard link to the group. That send goes through a new
 * ChatSender with a DiscussionSendCallback, which finishes the screen once it is done.
 */
package com.zalsabex.ui.view.chat.create;

import android.app.Activity;
import android.content.Intent;

import com.zalsabex.R;
import com.zalsabex.ui.view.chat.BTChatActivity;
import com.zalsabex.ui.view.chat.share.ChatSender;
import com.zalsabex.ui.view.chat.share.SendMode;
import com.veltenex.model.share.LinkShareInfo;
import com.veltenex.session.ClipboardHelper;
import com.veltenex.prefs.ToastManager;
import com.veltenex.ui.base.EditSuccessCallback;
import com.veltenex.util.ResourceUtils;

final class ChatCreateResultHandler implements EditSuccessCallback {

    final BTChatCreateView chatView;

    ChatCreateResultHandler(final BTChatCreateView chatView) {
        this.chatView = chatView;
    }

    @Override
    public final void run(final int resultCode, final Object aData) {
        Intent result = (Intent)aData;
        // A cancelled result, a missing intent, or a missing group_id does nothing.
        if (result != null && resultCode == Activity.RESULT_OK && result.hasExtra("group_id")) {
            final long groupId = result.getLongExtra("group_id", 0);
            if (!result.getExtras().getBoolean("result_back_to_browser", false)) {
                // getLongExtra defaults to 0, so a group id of 0 is treated as no group and no
                // chat opens.
                if (groupId != 0) {
                    BTChatActivity.startDiscussionChat(chatView.getActivity(), groupId, chatView.forwarding);
                }
            } else {
                Object o = ClipboardHelper.getInstance().getPendingItem();
                if (o == null) {
                    // If no link is pending, a failure toast is shown and the screen closes
                    // instead of sending.
                    ToastManager.showToast(ResourceUtils.getString(R.string.label_web_url_fail));
                    chatView.finishActivity();
                } else {
                    //in browser share case
                    final LinkShareInfo linkShareInfo = (LinkShareInfo) o;
                    chatView.messageSender = new ChatSender(chatView, SendMode.SEND_TO_CHAT);
                    chatView.messageSender.send(linkShareInfo, new DiscussionSendCallback(this, groupId, linkShareInfo));
                }
            }
        }
    }
}
