/*
 * A list section that fills the club tag overlay with one UserTagData row per member of the
 * overlay's club: every member on reset, or only members whose display name matches on
 * performFilter. Each call builds the club info again from overlay.clubId and looks up each member
 * through AvatarManager. A filter that leaves no rows fires the tag selection event with a null
 * user.
 */
package com.zalsabex.ui.view.chat.tag;

import android.util.Pair;

import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.ui.view.chat.tag.user.UserTagData;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.session.AvatarManager;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.ui.base.ListSection;

import java.util.List;

final class ClubTagMemberSection extends ListSection {
    final BBClubTagOverlayListView overlay;

    ClubTagMemberSection(BBClubTagOverlayListView overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void reset() {
        super.reset();
        // The cast keeps only the low 32 bits of clubId.
        BTClubInfo clubInfo = new BTClubInfo((int) overlay.clubId);

        List<DBClubMember> members = clubInfo.getMembers();
        // A null member list adds no rows in this call.
        if(members != null) {
            for (DBClubMember dbclubmember : members) {
                BBUserInfo bbuserinfo = AvatarManager.getInstance().getUserInfo(dbclubmember.getUserId());
                UserTagData usertagdata = new UserTagData();
                usertagdata.setData(bbuserinfo);
                m_hostList.add(usertagdata);
            }
        }

    }

    @Override
    public final void performFilter(String s) {
        super.performFilter(s);
        BTClubInfo clubInfo = new BTClubInfo((int) overlay.clubId);

        List<DBClubMember> members = clubInfo.getMembers();
        if(members != null) {
            for (DBClubMember dbclubmember : members) {
                BBUserInfo bbuserinfo = AvatarManager.getInstance().getUserInfo(dbclubmember.getUserId());
                // Only the display name is lower-cased, and s is used as given, so s must be lower
                // case to match. For example, "an" matches "Dana", but "An" matches nothing.
                if (!bbuserinfo.getDisplayName().toLowerCase().contains(s)) {
                    continue;
                }
                UserTagData usertagdata = new UserTagData();
                usertagdata.setData(bbuserinfo);
                m_hostList.add(usertagdata);
            }

            // no member matches the filter: report an empty selection
            if (m_hostList.size() == 0) {
                // Pairs the club id with a null user. This sits inside the null check, so it does
                // not fire when the member list itself is null.
                ChatSessionManager.getInstance().getTagSelectionEvent().fire(new Pair(Long.valueOf(overlay.clubId), null));
            }

        }
    }

}
