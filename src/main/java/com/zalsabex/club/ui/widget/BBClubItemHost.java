package com.zalsabex.club.ui.widget;

import android.view.View;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.club.data.BTClubInfo;
import com.veltenex.ui.base.BBBaseListItem;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.util.ResourceUtils;

/**
 * A club's row: its icon, name and member count, and the name of its place for a club found around.
 */
public final class BBClubItemHost extends BBBaseListItem<BTClubInfo> {
    private final boolean showPlace;

    public BBClubItemHost(BTClubInfo club, boolean showPlace) {
        m_data = club;
        this.showPlace = showPlace;
    }

    @Override
    protected int _getViewResId() {
        return R.layout.bt_club_item_view;
    }

    @Override
    public void onBindData(View view) {
        BBAvatarControl2 avatar = (BBAvatarControl2) view.findViewById(R.id.club_item_avatar);
        avatar.setClubAvatarType(true);
        avatar.setAvatarId(m_data.getIcon());
        ((TextView) view.findViewById(R.id.club_item_name)).setText(m_data.getName());
        String detail = ResourceUtils.getFormattedString(R.string.label_club_member_count, m_data.getLookAroundMemberCount());
        if (showPlace && m_data.getDisplayLocation().length() > 0) {
            detail = m_data.getDisplayLocation() + " · " + detail;
        }
        ((TextView) view.findViewById(R.id.club_item_detail)).setText(detail);
    }
}
