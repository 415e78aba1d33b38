package com.zalsabex.club.ui.profile.member;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.club.R;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.veltenex.session.AvatarManager;

/**
 * A row of a club's members: the member's name, his title and when he checked in. Its edit button
 * belongs to the member list screen, which the sources do not hold, so it stays hidden.
 */
public class BTClubMemberListItemView extends LinearLayout {
    private final TextView nameView;
    private final TextView titleView;
    private final TextView timeView;

    public BTClubMemberListItemView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(24, 16, 24, 16);
        LayoutInflater.from(context).inflate(R.layout.bt_club_member_item_view, this, true);
        nameView = (TextView) findViewById(R.id.club_member_name);
        titleView = (TextView) findViewById(R.id.club_member_title);
        timeView = (TextView) findViewById(R.id.club_member_checkin_time);
    }

    public void setData(DBClubMember member) {
        nameView.setText(AvatarManager.getInstance().getUserInfo(member.getUserId()).getDisplayName());
    }

    public void setTitleShown(boolean shown) {
        titleView.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void hideEditButton() {
        findViewById(R.id.club_member_edit).setVisibility(View.GONE);
    }

    public void setCheckInTime(String time) {
        timeView.setText(time);
    }
}
