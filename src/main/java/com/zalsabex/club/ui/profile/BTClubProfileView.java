package com.zalsabex.club.ui.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.network.club.ClubGetInfoRequest;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.ui.profile.member.BTClubMemberActivity;
import com.zalsabex.club.ui.widget.BBClubItemHost;
import com.veltenex.event.ActionHandler;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.util.ResourceUtils;

/**
 * A club's profile as the club store holds it: its row (icon, name, place and member count) and a
 * button to its members. A club the store does not hold is asked for (162/3) and shown once
 * GetClubInfoProcessor has stored the answer and fired the group event with the club's id.
 */
public class BTClubProfileView extends BBBaseCloseActionView {
    private final int clubId;
    private View clubRow;

    private final ActionHandler clubListener = new ActionHandler() {
        @Override
        public void fire(Object data) {
            if (data instanceof Long && (Long) data == clubId) {
                bind();
            }
        }
    };

    public BTClubProfileView(Context context, int clubId) {
        super(context);
        this.clubId = clubId;
    }

    @Override
    protected int _getContentViewId() {
        return 0;
    }

    @Override
    protected View _createContentView(Context context) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(VERTICAL);
        clubRow = LayoutInflater.from(context).inflate(R.layout.bt_club_item_view, content, false);
        content.addView(clubRow);
        Button members = new Button(context);
        members.setText(R.string.label_club_members);
        members.setOnClickListener(view -> BTClubMemberActivity.showMembers(getContext(), clubId));
        content.addView(members);
        return content;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        m_actionBar.setTitle(ResourceUtils.getString(R.string.bt_profile));
        if (DatabaseManager.getInstance().getClubInfoDao().get(clubId) == null) {
            new ClubGetInfoRequest(clubId).start();
        }
        bind();
    }

    private void bind() {
        new BBClubItemHost(new BTClubInfo(clubId), true).onBindData(clubRow);
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        ChatSessionManager.getInstance().getGroupEvent().addListener(clubListener);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        ChatSessionManager.getInstance().getGroupEvent().removeListener(clubListener);
    }
}
