/*
 * Runs when ChatSender finishes for a group link share. It sends the link-share message to the
 * group first, then a text message only when the user's note is not blank, and finally shows a
 * success toast and closes the create screen.
 */
package com.zalsabex.ui.view.chat.create;

import android.text.TextUtils;

import com.zalsabex.R;
import com.zalsabex.ui.view.chat.share.SendCallback;
import com.veltenex.bean.BBDiscussionChat;
import com.veltenex.model.share.LinkShareInfo;
import com.veltenex.session.MessageContentParser;
import com.veltenex.prefs.ToastManager;
import com.veltenex.message.ChatMessageSender;
import com.veltenex.util.ResourceUtils;

final class DiscussionSendCallback implements SendCallback {

    final ChatCreateResultHandler resultHandler;
    final long groupId;
    final LinkShareInfo linkShareInfo;

    DiscussionSendCallback(final ChatCreateResultHandler resultHandler, final long groupId, final LinkShareInfo linkShareInfo) {
        this.resultHandler = resultHandler;
        this.groupId = groupId;
        this.linkShareInfo = linkShareInfo;
    }
    @Override
    public final void onSend(Object aData, int status) {
        BBDiscussionChat chat = MessageContentParser.createLinkShareChat(Long.valueOf(groupId), linkShareInfo.getUrl(), linkShareInfo.getTitle(), linkShareInfo.getDescription(), linkShareInfo.getImageUrl(), linkShareInfo.getSourceName(), linkShareInfo.getSourceIcon());
        ChatMessageSender.getInstance().send(chat);
        // aData is expected to be the note as a String. Trimming is used only for the emptiness
        // check and the untrimmed text is sent, so "  hi " goes out as "  hi ", while a note of
        // only spaces sends nothing extra.
        String sMessage = ((String) aData).trim();
        if (!TextUtils.isEmpty(sMessage)) {
            BBDiscussionChat report = MessageContentParser.createTextChat(groupId, (String) aData);
            ChatMessageSender.getInstance().send(report);
        }
        ToastManager.showToast(ResourceUtils.getString(R.string.label_sent_successfully));
        resultHandler.chatView.finishActivity();
    }
}
