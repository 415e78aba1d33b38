/*
 * Binds one club member to a row of the check-in list. The row view is built as a
 * BTClubMemberListItemView. On binding, it receives the member, the member's add time shown as the
 * check-in time, and a title or none depending on whether the viewer is a club member.
 */
package com.zalsabex.club.ui.checkin.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.club.ui.profile.member.BTClubMemberListItemView;
import com.veltenex.ui.base.BBBaseListItem;
import com.veltenex.util.TimeUtil;

public class BBClubCheckInItemHost extends BBBaseListItem<DBClubMember> {

    private DBClubMember member;
    private BTClubInfo mClubInfo;

    public BBClubCheckInItemHost(DBClubMember member) {
        this.member = member;
        // Club info comes from the member's own club id and is made once per row.
        mClubInfo = new BTClubInfo(member.getClubId());
    }

    @Override
    protected int _getViewResId() {
        return R.layout.bt_club_member_item_view;
    }

    @Override
    public View createUI(Context context) {
        return new BTClubMemberListItemView(context);
    }

    @Override
    public void onBindData(View v) {
        // Views of any other type are left unchanged.
        if (v instanceof BTClubMemberListItemView) {
            BTClubMemberListItemView view = (BTClubMemberListItemView) v;
            view.setData(member);
            // Viewers outside the club see neither title nor edit button; the member branch leaves
            // the edit button as it is.
            if (!(mClubInfo.isMemberMe())) {
                view.setTitleShown(false);
                view.hideEditButton();
            } else {
                // A title is shown only when the club turns titles on and has at least one.
                boolean showTitle = mClubInfo.isTitleShown() && mClubInfo.getTitles() != null && !mClubInfo.getTitles().isEmpty();
                view.setTitleShown(showTitle);
                if (showTitle) {
                    // Title levels count from 1 and getTitle from 0, so level 2 reads index 1.
                    view.setTitle(mClubInfo.getTitle(member.getTitleLevel() - 1));
                }
            }
            view.setCheckInTime(TimeUtil.formatTime(member.getAddTime()));
        }
    }
}
