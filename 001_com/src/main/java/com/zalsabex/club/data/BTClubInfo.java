package com.zalsabex.club.data;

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

    public long getIcon() {
        return 0;
    }

    public String getName() {
        return "";
    }
}
