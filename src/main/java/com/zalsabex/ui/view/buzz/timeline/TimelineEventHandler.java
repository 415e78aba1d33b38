package com.zalsabex.ui.view.buzz.timeline;

import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;
import com.zalsabex.ui.view.buzz.detail.BTBuzzDetailActivity;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.dailylife.DailyLifeSender;
import com.veltenex.event.ActionHandler;
import com.veltenex.model.RequestId;
import com.veltenex.util.TimeUtil;

/**
 * A timeline row's action on its post (the post's id): RESEND sends a failed post again now,
 * OPEN shows the post, where it can be reported.
 */
final class TimelineEventHandler implements ActionHandler {
    static final int RESEND = 1;
    static final int OPEN = 2;

    final BTBuzzTimeLineView view;
    final int action;

    TimelineEventHandler(BTBuzzTimeLineView view, int action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public final void fire(Object data) {
        long itemId = ((Long) data).longValue();
        if (action == OPEN) {
            BTBuzzDetailActivity.start(view.getContext(), itemId);
            return;
        }
        BBDailyLifeItemInfo item = DailyLifeManager.getInstance().getItemInfo(itemId);
        if (item != null) {
            item.setTimeStamp(TimeUtil.getCurrentTime());
            DailyLifeManager.getInstance().saveItem(item);
            DailyLifeSender.getInstance().enqueue(new RequestId(itemId), item);
            view.presenter.refresh();
        }
    }
}
