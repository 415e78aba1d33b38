package com.zalsabex.club.data;

import com.zalsabex.club.orm.bean.DBClubMember;

import java.util.ArrayList;
import java.util.List;

/**
 * A club's profile. The club store and its server commands are not in the tree yet (job C14), so
 * no club is known: it has no icon and no name.
 */
public final class BTClubInfo {
    private final int clubId;

    public BTClubInfo(int clubId) {
        this.clubId = clubId;
    }

    public int getClubId() {
        return clubId;
    }

    /** Whether the user is a member: no club is known, so never. */
    public boolean isMemberMe() {
        return false;
    }

    /** The members' user ids: no club is known, so none. */
    public List<Integer> getMemberIds() {
        return new ArrayList<Integer>();
    }

    /** The members: no club is known, so none. */
    public List<DBClubMember> getMembers() {
        return new ArrayList<DBClubMember>();
    }

    public long getIcon() {
        return 0;
    }

    public String getName() {
        return "";
    }

    public int getLookAroundMemberCount() {
        return 0;
    }

    public String getDisplayLocation() {
        return "";
    }
}
