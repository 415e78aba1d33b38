/*
 * List row host that shows up to two look-around clubs from LocalClubStorage side by side in a
 * LookAroundClubView. createUI only builds the view. onBindData decides visibility and content on
 * each bind from what storage holds at that moment, not from the bound BTLookAroundList. The
 * recruit count line appears only when storage reports a non-zero count.
 */
package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import com.veltenex.ui.base.BBBaseListItem;

import android.content.Context;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.data.BTLookAroundList;
import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.orm.bean.DBFindClubInfo;
import com.veltenex.util.ResourceUtils;

import java.util.List;

public final class LookAroundClubItemHost extends BBBaseListItem<BTLookAroundList> {
    /**
     * Kept from the last bind so it points at the view most recently filled.
     */
    private LookAroundClubView clubView;

    @Override
    protected final int _getViewResId() {
        return 0;
    }

    @Override
    public final View createUI(Context context) {
        return new LookAroundClubView(context);
    }

    @Override
    public final boolean isRightView(View view) {
        return true;
    }

    @Override
    public final void onBindData(View view) {
        // The cast relies on createUI having built a LookAroundClubView.
        clubView = (LookAroundClubView) view;

        List<DBFindClubInfo> lookAroundClubList = LocalClubStorage.getInstance().getLookAroundClubs();
        int count = lookAroundClubList.size();
        // With no clubs, the whole card is hidden and no click listener is attached in this bind.
        if (count <= 0) {
            clubView.setVisibility(View.GONE);
        } else {
            view.setOnClickListener(new LookAroundClubClickListener(this));
            clubView.setVisibility(View.VISIBLE);
            int lookAroundRecruitCount = LocalClubStorage.getInstance().getLookAroundRecruitCnt();
            // A count of 0 hides the line, and any other value, for example 3, is shown through
            // the label_club_recruiting_detail format.
            if (lookAroundRecruitCount == 0) {
                clubView.recruitCount.setVisibility(View.GONE);
            } else {
                clubView.recruitCount.setVisibility(View.VISIBLE);
                clubView.recruitCount.setText(ResourceUtils.getFormattedString(R.string.label_club_recruiting_detail, Integer.valueOf(lookAroundRecruitCount)));
            }

            // Left Side
            BTClubInfo clubInfo = new BTClubInfo(lookAroundClubList.get(0).getClubId());
            // The left side always shows the first stored club, looked up again by id through
            // BTClubInfo.
            clubView.avatarLeft.setAvatarId(clubInfo.getIcon());
            clubView.title1.setText(clubInfo.getName());
            clubView.memberCount1.setText(Integer.toString(clubInfo.getLookAroundMemberCount()));
            clubView.description1.setText(clubInfo.getDisplayLocation());

            // Right Side
            if (count == 1) {
                clubView.rightSection.setVisibility(View.GONE);
            } else {
                clubView.rightSection.setVisibility(View.VISIBLE);
                clubInfo = new BTClubInfo(lookAroundClubList.get(1).getClubId());
                clubView.avatarRight.setAvatarId(clubInfo.getIcon());
                clubView.title2.setText(clubInfo.getName());
                clubView.memberCount2.setText(Integer.toString(clubInfo.getLookAroundMemberCount()));
                clubView.description2.setText(clubInfo.getDisplayLocation());
            }
        }
    }

    @Override
    public final int getItemViewType() {
        // 2 sets this row apart from 0, 1 and 3 used by the other hosts in this package.
        return 2;
    }
}
