package com.zalsabex.ui.view.buzz.detail;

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
 * Sends the comment typed below the post (a reply to replyIndex's user when set); it shows at
 * once and is sent in the background.
 */
final class SendClickListener implements View.OnClickListener {
    final BTBuzzDetailView view;

    SendClickListener(BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        String text = view.commentInput.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        RequestId requestId = new RequestId();
        BBDailyCommentInfo comment = new BBDailyCommentInfo(requestId.getValue());
        comment.setItemInfo(view.itemInfo);
        comment.setAction("comment");
        comment.setComment(text.getBytes(Charset.forName("UTF-8")));
        comment.setUserId(MyInfoManager.getInstance().getUserIdValue());
        comment.setReplyUserId(view.replyIndex);
        comment.setTimestamp(TimeUtil.now());
        comment.setState(1);
        UserDatabaseManager.getStickerPackManager().addComment(comment);
        EventBus2.getInstance(EventBusType.NETWORK_BUS).post("on_comment_posting", new Event2(comment));
        DailyLifeCommentSender.getInstance().send(requestId, comment);
        view.commentInput.setText("");
        view.hideCommentPanel();
    }
}
