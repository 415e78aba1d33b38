/*
 * Shows the members of one club in a closable view. onViewInit starts a member-list request for
 * the club and lets the base class set up. It then binds the layout's list view to a
 * BTClubCheckInListViewHost for the same club id, sets the club background color and fills the
 * action bar.
 */
package com.zalsabex.club.ui.checkin;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.network.member.MemberGetListRequest;
import com.veltenex.model.RequestId;
import com.veltenex.util.ResourceUtils;
import com.veltenex.ui.base.BBBaseCloseActionView;

public class BTClubCheckInListView extends BBBaseCloseActionView {
    private BTClubInfo mClubInfo;

    public BTClubCheckInListView(Context context, int clubID) {
        super(context);
        // Club info is built from the id alone, and setupActionBar runs its admin and owner checks
        // through it.
        mClubInfo = new BTClubInfo(clubID);
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_club_member_list_view;
    }

    @Override
    public void onViewInit() {
        // Started before super.onViewInit; the request object is not kept, and its result is not
        // handled in this class.
        new MemberGetListRequest(new RequestId(), mClubInfo.getClubId()).start();
        super.onViewInit();
        ListView view = (ListView) findViewById(R.id.list_view);
        BTClubCheckInListViewHost host = new BTClubCheckInListViewHost(mClubInfo.getClubId());
        host.attach(view, this);
        setBackgroundColor(ResourceUtils.getColor(R.color.club_background_color));
        setupActionBar();
    }

    private void setupActionBar() {
        m_actionBar.setTitle(ResourceUtils.getString(R.string.label_club_members));
        // Clears right items so none are left on the bar from before.
        m_actionBar.clearRightItems();

        // only club admins and the owner get the home action
        if (mClubInfo.isAdminMe() || mClubInfo.isOwnerMe()) {
            m_actionBar.setHomeAction(new OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }
}
