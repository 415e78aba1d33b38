package com.zalsabex.bars.ui.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.logic.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.logic.subscriber.BTBarSubscriberCommon;
import com.zalsabex.bars.network.bar.UserStatsRequest;
import com.zalsabex.bars.protocol.cmd.UserStats;
import com.zalsabex.bars.ui.user.BTBarUserActivity;
import com.veltenex.config2.AppConfig;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.event.bus.network.AckEvent;
import com.veltenex.util.ResourceUtils;

/**
 * The forum row of a user's profile: how many threads, posts and comments he wrote and threads he
 * likes. A tap opens them, unless he hides them from others.
 */
public class BTBarProfileItemHost {

    private final int mUserId;
    private View mView;
    private UserStats mStats;

    private final BTBarEventUISubscriber mStatsReceived = new BTBarEventUISubscriber(
            BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
        @Override
        public void onNetworkEvent(AckEvent event) {
            if (event.isSuccess() && event.data instanceof UserStats) {
                mStats = (UserStats) event.data;
                bind();
            }
        }
    };

    public BTBarProfileItemHost(Context context, int userId) {
        mUserId = userId;
    }

    public void onInstallNotification() {
        EventBus2.register("user_stats_received", mStatsReceived, EventBusType.NETWORK_BUS);
    }

    public void onFreeNotification() {
        EventBus2.unregister("user_stats_received", mStatsReceived, EventBusType.NETWORK_BUS);
    }

    public void sendRequests() {
        UserStatsRequest request = new UserStatsRequest(mUserId);
        mStatsReceived.addRequestId(request.getId());
        request.start();
    }

    public View getItemView(Context context) {
        if (mView == null) {
            mView = LayoutInflater.from(context).inflate(R.layout.bt_bar_user_profile_widget, null);
            bind();
        }
        return mView;
    }

    boolean isOpen() {
        return mUserId == AppConfig.counter || (mStats != null && !Boolean.TRUE.equals(mStats.isdisable));
    }

    void bind() {
        if (mView == null || mStats == null) {
            return;
        }
        TextView text = (TextView) mView.findViewById(R.id.bar_profile_stats);
        text.setText(isOpen() ? ResourceUtils.getFormattedString(R.string.bt_bar_user_stats, mStats.threadcount,
                mStats.postcount, mStats.commentcount, mStats.likecount)
                : ResourceUtils.getString(R.string.bt_bar_user_stats_hidden));
        mView.setOnClickListener(isOpen() ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BTBarUserActivity.navigate(v.getContext(), mUserId);
            }
        } : null);
    }
}
