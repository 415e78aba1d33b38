package com.zalsabex.club.ui.checkin;

import android.content.Context;
import android.view.View;

import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.club.ui.checkin.cell.BBClubCheckInItemHost;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.event.MainThreadListener;
import com.veltenex.ui.base.ListSection;
import com.veltenex.ui.base.ListViewController;
import com.veltenex.ui.base.Section;
import com.veltenex.ui.base.SectionAdapter;

/**
 * The check-in list's rows: one for each member of the club as the club store holds them. While
 * the list is on screen they are read again when the club's members ("CLUB_MEMBER_UPDATE") or the
 * profiles asked for ("user_info_list") arrive.
 */
final class BTClubCheckInListViewHost extends ListViewController implements View.OnAttachStateChangeListener {
    private final int clubId;

    private final MainThreadListener refreshListener = new MainThreadListener() {
        @Override
        public void onEvent(Event2 event) {
            bindData();
        }
    };

    BTClubCheckInListViewHost(int clubId) {
        this.clubId = clubId;
        m_section = new ListSection<BBClubCheckInItemHost>() {
            @Override
            public void reset() {
                super.reset();
                for (DBClubMember member : new BTClubInfo(BTClubCheckInListViewHost.this.clubId).getMembers()) {
                    m_hostList.add(new BBClubCheckInItemHost(member));
                }
            }
        };
        m_adapter = new SectionAdapter<BBClubCheckInItemHost>() {
            @Override
            protected Context _getContext() {
                return _getHostView().getActivity();
            }

            @Override
            protected Section<BBClubCheckInItemHost> _getSection() {
                return m_section;
            }
        };
    }

    @Override
    public void onHostInit() {
        super.onHostInit();
        _getAttachedView().addOnAttachStateChangeListener(this);
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        EventBus2.register("CLUB_MEMBER_UPDATE", refreshListener, EventBusType.NETWORK_BUS);
        EventBus2.register("user_info_list", refreshListener, EventBusType.NETWORK_BUS);
        bindData();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        EventBus2.unregister("CLUB_MEMBER_UPDATE", refreshListener, EventBusType.NETWORK_BUS);
        EventBus2.unregister("user_info_list", refreshListener, EventBusType.NETWORK_BUS);
    }
}
