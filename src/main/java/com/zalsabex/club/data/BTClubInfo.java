package com.zalsabex.club.data;

import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubInfo;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.veltenex.config2.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * A club's profile and members, as the club store holds them at each call: the club processors
 * keep the store as the server tells it. A club the server has not told of has no name and no
 * members.
 */
public final class BTClubInfo {
    private final int clubId;

    public BTClubInfo(int clubId) {
        this.clubId = clubId;
    }

    private DBClubInfo info() {
        DBClubInfo stored = DatabaseManager.getInstance().getClubInfoDao().get(clubId);
        return stored != null ? stored : new DBClubInfo(clubId);
    }

    public int getClubId() {
        return clubId;
    }

    private DBClubMember getMe() {
        return DatabaseManager.getInstance().getClubMemberDao().get(clubId, AppConfig.counter);
    }

    public boolean isMemberMe() {
        return getMe() != null;
    }

    public boolean isAdminMe() {
        DBClubMember me = getMe();
        return me != null && me.isAdmin();
    }

    public boolean isOwnerMe() {
        return info().getOwnerId() == AppConfig.counter;
    }

    /** The members' user ids. */
    public List<Integer> getMemberIds() {
        List<Integer> ids = new ArrayList<Integer>();
        for (DBClubMember member : getMembers()) {
            ids.add(member.getUserId());
        }
        return ids;
    }

    /** The members, the earliest to join first. */
    public List<DBClubMember> getMembers() {
        return DatabaseManager.getInstance().getClubMemberDao().getMembers(clubId);
    }

    public long getIcon() {
        return info().getIcon();
    }

    public String getName() {
        String name = info().getName();
        return name != null ? name : "";
    }

    public boolean isTitleShown() {
        return info().isTitleShown();
    }

    public List<String> getTitles() {
        return info().getTitles();
    }

    /** The title at the index (level - 1), "" past the club's titles. */
    public String getTitle(int index) {
        List<String> titles = getTitles();
        return index >= 0 && index < titles.size() ? titles.get(index) : "";
    }

    /** The club's member count, as the server last told it with the club's profile. */
    public int getLookAroundMemberCount() {
        return info().getMemberCount();
    }

    /** The name of the club's place, "" when the server told none. */
    public String getDisplayLocation() {
        String location = info().getLocation();
        return location != null ? location : "";
    }
}
