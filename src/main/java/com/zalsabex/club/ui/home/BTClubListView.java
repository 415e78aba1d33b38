package com.zalsabex.club.ui.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalsabex.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.data.BTClubList;
import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.orm.bean.DBFindClubInfo;
import com.zalsabex.club.ui.widget.BBClubItemHost;
import com.zalsabex.ui.view.chat.BTChatActivity;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBusType;
import com.veltenex.event.MainThreadListener;
import com.veltenex.ui.base.BBBaseCloseActionListView;
import com.veltenex.ui.base.ListSection;
import com.veltenex.ui.base.ListViewController;
import com.veltenex.ui.base.Section;
import com.veltenex.ui.base.SectionAdapter;
import com.veltenex.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;
import android.app.Activity;

/**
 * A list of clubs: the user's (the clubs' home) or those last found around him (the clubs-around
 * screen), read again when they change. A club tapped opens its chat or, on a screen opened for a
 * result, is given back ("club_id").
 */
public class BTClubListView extends BBBaseCloseActionListView {
    private final boolean around;

    private final MainThreadListener refreshListener = new MainThreadListener() {
        @Override
        public void onEvent(Event2 event) {
            if (m_host != null) {
                m_host.bindData();
            }
        }
    };

    public BTClubListView(Context context, boolean around) {
        super(context);
        this.around = around;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        m_actionBar.setTitle(ResourceUtils.getString(around ? R.string.label_clubs_around : R.string.label_clubs));
        m_host = new ListViewController() {
            {
                m_section = new ListSection<BBClubItemHost>() {
                    @Override
                    public void reset() {
                        super.reset();
                        for (BTClubInfo club : clubs()) {
                            m_hostList.add(new BBClubItemHost(club, around));
                        }
                    }
                };
                m_adapter = new SectionAdapter<BBClubItemHost>() {
                    @Override
                    protected Context _getContext() {
                        return getContext();
                    }

                    @Override
                    protected Section<BBClubItemHost> _getSection() {
                        return m_section;
                    }
                };
            }

            @Override
            protected void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
                open(((BBClubItemHost) m_section.getItem(position)).getData().getClubId());
            }
        };
        m_host.attach(m_view, this);
    }

    private List<BTClubInfo> clubs() {
        if (!around) {
            return new BTClubList().allValidClubs();
        }
        List<BTClubInfo> clubs = new ArrayList<BTClubInfo>();
        for (DBFindClubInfo found : LocalClubStorage.getInstance().getLookAroundClubs()) {
            clubs.add(new BTClubInfo(found.getClubId()));
        }
        return clubs;
    }

    private void open(int clubId) {
        if (getActivity().getCallingActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("club_id", clubId));
            finishActivity();
        } else {
            BTChatActivity.openClubChat(getActivity(), clubId, false);
        }
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        register("FIND_CLUB_INFO", refreshListener, EventBusType.NETWORK_BUS);
        register("CLUB_MEMBER_UPDATE", refreshListener, EventBusType.NETWORK_BUS);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        unregister("FIND_CLUB_INFO", refreshListener, EventBusType.NETWORK_BUS);
        unregister("CLUB_MEMBER_UPDATE", refreshListener, EventBusType.NETWORK_BUS);
    }
}
