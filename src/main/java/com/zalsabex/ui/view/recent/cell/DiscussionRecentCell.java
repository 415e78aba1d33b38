package com.zalsabex.ui.view.recent.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.ui.view.chat.BTChatActivity;
import com.veltenex.discussion.DiscussionCache;
import com.veltenex.discussion.DiscussionHolder;
import com.veltenex.session.UnreadCountManager;
import com.veltenex.util.TimeUtil;

/** The row of a group chat: its title, members, last message and unread count. */
final class DiscussionRecentCell extends RecentCellFactory {

    private long groupId() {
        return Long.parseLong(m_data.getNumericSessionId());
    }

    @Override
    public View createUI(Context context) {
        return new BTRecentDiscussionUIView(context);
    }

    @Override
    public boolean isRightView(View view) {
        return view instanceof BTRecentDiscussionUIView;
    }

    @Override
    public void onBindData(View view) {
        BTRecentDiscussionUIView row = (BTRecentDiscussionUIView) view;
        DiscussionHolder holder = DiscussionCache.getInstance().getOrCreateHolder(groupId());
        row.setName(holder.getDisplayTitle());
        row.setGroupAvatar(groupId());
        row.setMemberNumber(holder.getMembers().size());
        row.setSignature(m_data.getTitle());
        row.setTimeLabel(TimeUtil.formatTime(m_data.getTimestamp() / 1000));
        row.setBadgeCount(UnreadCountManager.getInstance().getUnreadCount("group." + groupId()));
        row.setMutedIcon(holder.isNotificationMuted() ? R.drawable.mute_icon_gray : -1);
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public void onClick(Context context) {
        BTChatActivity.start(context, groupId(), false);
    }
}
