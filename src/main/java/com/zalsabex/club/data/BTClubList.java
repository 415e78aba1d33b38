package com.zalsabex.club.data;

import com.zalsabex.club.ClubAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * The clubs this user belongs to, as the club store holds them (see ClubAPI).
 */
public final class BTClubList {

    public List<BTClubInfo> allValidClubs() {
        List<BTClubInfo> clubs = new ArrayList<BTClubInfo>();
        for (Integer clubId : new ClubAPI().getAllClubIds()) {
            clubs.add(new BTClubInfo(clubId));
        }
        return clubs;
    }
}
