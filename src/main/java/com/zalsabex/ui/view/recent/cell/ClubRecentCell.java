package com.zalsabex.ui.view.recent.cell;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.chat.BTChatActivity;
import com.veltenex.cache.AvatarUrls;
import com.veltenex.cache.ChatSession;
import com.veltenex.util.TimeUtil;

/** The row of a club chat. */
final class ClubRecentCell extends RecentCellFactory {

    private long clubId() {
        return Long.parseLong(m_data.getNumericSessionId());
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
        ChatSession club = AvatarUrls.getInstance().getClubCache(clubId());
        row.setName(club.getName());
        row.setAvatar(club.getAvatarId(), false);
        row.setTypeClub();
        row.setSignature(m_data.getTitle());
        row.setTimeLabel(TimeUtil.formatTime(m_data.getTimestamp() / 1000));
        row.setBadgeCount(club.getUnread());
        row.setMutedIcon(-1);
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public void onClick(Context context) {
        BTChatActivity.openClubChat((Activity) context, clubId(), false);
    }
}
