package com.zalsabex.ui.view.recent.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.ui.view.chat.BTChatActivity;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.p.buddy.BuddyCache;
import com.veltenex.session.AvatarManager;
import com.veltenex.session.UnreadCountManager;
import com.veltenex.util.TimeUtil;

/** The row of a chat with one user: name, avatar, last message, its time and the unread count. */
final class BuddyRecentCell extends RecentCellFactory {

    private int userId() {
        return Integer.parseInt(m_data.getNumericSessionId());
    }

    @Override
    public View createUI(Context context) {
        return new BTRecentNormalItemUIView(context);
    }

    @Override
    public boolean isRightView(View view) {
        return view instanceof BTRecentNormalItemUIView;
    }

    @Override
    public void onBindData(View view) {
        BTRecentNormalItemUIView row = (BTRecentNormalItemUIView) view;
        BBUserInfo user = AvatarManager.getInstance().getUserInfo(userId());
        row.setName(user.getDisplayName());
        row.setAvatar(user.getAvatar(), user.isService());
        row.setSignature(m_data.getTitle());
        row.setTimeLabel(TimeUtil.formatTime(m_data.getTimestamp() / 1000));
        row.setBadgeCount(UnreadCountManager.getInstance().getUnreadCountForUser(userId()));
        row.setMutedIcon(BuddyCache.getInstance().isMuted(userId()) ? R.drawable.mute_icon_gray : -1);
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public void onClick(Context context) {
        BTChatActivity.start(context, userId());
    }
}
