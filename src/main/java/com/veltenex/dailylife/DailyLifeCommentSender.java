package com.veltenex.dailylife;

import com.zalsabex.buzz.orm.bean.BBDailyCommentInfo;
import com.veltenex.config2.AppContext;
import com.veltenex.discussion2.NetworkUtils;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.model.RequestId;
import com.veltenex.session.buzz.BuzzActionResult;
import com.veltenex.session.queue.SendingQueue;

/**
 * Queue of comments and ratings being sent, keyed by their request id: each is sent again until
 * the server answers, at most three times; one that gets no answer is reported as a failed action
 * on its post.
 */
public final class DailyLifeCommentSender extends SendingQueue {
    private static final DailyLifeCommentSender instance = new DailyLifeCommentSender();

    public static DailyLifeCommentSender getInstance() {
        return instance;
    }

    public final void send(RequestId requestId, BBDailyCommentInfo comment) {
        push(requestId.getValue(), comment);
    }

    /**
     * A comment deleted while it was still being sent is sent no more.
     */
    public final synchronized void removeComment(long commentId) {
        for (java.util.Map.Entry<Long, Object> entry : new java.util.ArrayList<java.util.Map.Entry<Long, Object>>(m_sendingList.entrySet())) {
            if (((BBDailyCommentInfo) entry.getValue()).getCommentId() == commentId) {
                pop(entry.getKey().longValue(), entry.getValue());
            }
        }
    }

    @Override
    protected final int _SendingNow(long cue, Object data) {
        ItemSendDispatcher.getInstance().sendComment(new RequestId(cue), (BBDailyCommentInfo) data);
        return NetworkUtils.isFastNetwork(AppContext.getApplication()) ? 10000 : 20000;
    }

    @Override
    protected final void _onAppTerminate(long cue, Object data) {
    }

    @Override
    protected final void _onItemSendingError(long cue, Object data) {
        long itemId = ((BBDailyCommentInfo) data).getItemInfo().getItemId();
        EventBus2.getInstance(EventBusType.NETWORK_BUS).post("buzz_action_result", new Event2(new BuzzActionResult(itemId, -1)));
    }
}
