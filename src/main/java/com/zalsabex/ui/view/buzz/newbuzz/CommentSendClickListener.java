package com.zalsabex.ui.view.buzz.newbuzz;

import android.view.View;

import com.zalsabex.buzz.orm.bean.BBDailyCommentInfo;
import com.veltenex.dailylife.DailyLifeCommentSender;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.MyInfoManager;
import com.veltenex.util.TimeUtil;

import java.nio.charset.Charset;

/**
 * Sends the comment typed in the popup on the post it was opened for, replying to the comment's
 * writer when opened from a comment; the comment shows at once and is sent in the background.
 */
final class CommentSendClickListener implements View.OnClickListener {
    final CommentInputController owner;

    CommentSendClickListener(CommentInputController owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        String text = owner.editText.getText().toString().trim();
        if (text.isEmpty() || owner.itemInfo == null) {
            return;
        }
        RequestId requestId = new RequestId();
        BBDailyCommentInfo comment = new BBDailyCommentInfo(requestId.getValue());
        comment.setItemInfo(owner.itemInfo);
        comment.setAction("comment");
        comment.setComment(text.getBytes(Charset.forName("UTF-8")));
        comment.setUserId(MyInfoManager.getInstance().getUserIdValue());
        comment.setReplyUserId(owner.anchorIndex);
        comment.setTimestamp(TimeUtil.now());
        comment.setState(1);
        UserDatabaseManager.getStickerPackManager().addComment(comment);
        EventBus2.getInstance(EventBusType.NETWORK_BUS).post("on_comment_posting", new Event2(comment));
        DailyLifeCommentSender.getInstance().send(requestId, comment);
        owner.editText.setText("");
        owner.dismissPopup();
    }
}
