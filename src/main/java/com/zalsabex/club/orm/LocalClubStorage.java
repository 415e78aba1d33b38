package com.zalsabex.club.orm;

import com.zalsabex.club.orm.bean.DBFindClubInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The clubs last found around the user (BTFindClubPartitionProcessor), the nearest first, and how
 * many clubs recruit there; their profiles are in the club store.
 */
public final class LocalClubStorage {
    private static final LocalClubStorage INSTANCE = new LocalClubStorage();

    private List<DBFindClubInfo> lookAroundClubs = new ArrayList<DBFindClubInfo>();
    private int lookAroundRecruitCnt;

    public static LocalClubStorage getInstance() {
        return INSTANCE;
    }

    public synchronized List<DBFindClubInfo> getLookAroundClubs() {
        return new ArrayList<DBFindClubInfo>(lookAroundClubs);
    }

    public synchronized int getLookAroundRecruitCnt() {
        return lookAroundRecruitCnt;
    }

    public synchronized void setLookAroundClubs(List<Integer> clubIds, int recruitCount) {
        lookAroundClubs = new ArrayList<DBFindClubInfo>();
        for (Integer clubId : clubIds) {
            lookAroundClubs.add(new DBFindClubInfo(clubId));
        }
        lookAroundRecruitCnt = recruitCount;
    }
}
