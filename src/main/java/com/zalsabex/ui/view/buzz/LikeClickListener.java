package com.zalsabex.ui.view.buzz;

import android.view.View;

import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.zalsabex.buzz.orm.bean.BBDailyCommentInfo;
import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;
import com.veltenex.dailylife.DailyLifeCommentSender;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.MyInfoManager;
import com.veltenex.util.StringUtil;
import com.veltenex.util.TimeUtil;

final class LikeClickListener implements View.OnClickListener {

    final LikePopup owner;

    LikeClickListener(LikePopup host)
    {
        owner = host;
    }

    @Override
    public final void onClick(View v)
    {
        int likeIndex = (Integer) v.getTag();
        int senderId = MyInfoManager.getInstance().getUserIdValue();
        BBDailyLifeItemInfo daillifeItem = DailyLifeManager.getInstance().getItemInfo(owner.targetItemId);
        BBDailyCommentInfo task = null;
        for (BBDailyCommentInfo comment : daillifeItem.getReadonlyCommentList())
        {
            if (comment.getUserId() == senderId && comment.getAction().equals("like"))
            {
                task = comment;
                break;
            }
        }
        
        BBDailyCommentInfo comment;
        RequestId requestId = new RequestId();
        long taskId = requestId.getValue();
        boolean isNewComment = false;
        if(task != null)
        {
            comment = task;
            if(("0"+ likeIndex).equals(StringUtil.fromBytes(task.getComment())))
            {
                owner.close();
                return;
            }
        }
        else
        {
            comment = new BBDailyCommentInfo();
            comment.setCommentId(taskId);
            isNewComment = true;
        }
        comment.setAction("like");
        comment.setTimestamp(TimeUtil.now());
        comment.setComment(("0"+likeIndex).getBytes());
        comment.setUserId(MyInfoManager.getInstance().getUserIdValue());
        comment.setState(1);
        if(isNewComment)
        {
            comment.setItemInfo(daillifeItem);
            UserDatabaseManager.getStickerPackManager().addComment(comment);
            DailyLifeManager.getInstance().saveItem(daillifeItem);
        }
        else
        {
            UserDatabaseManager.getStickerPackManager().saveComment(comment);
        }
        EventBus2.getInstance().post("on_comment_posting", new Event2(comment));
        DailyLifeCommentSender.getInstance().send(requestId, comment);
        owner.close();
    }
}
