package com.zalsabex.club.orm;

import com.zalsabex.club.orm.bean.DBFindClubInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The clubs found around the user. No club-find answer is shown in the sources
 * (see 'Club notes' in the README), so no club around is known and none is recruiting.
 */
public final class LocalClubStorage {
    private static final LocalClubStorage INSTANCE = new LocalClubStorage();

    public static LocalClubStorage getInstance() {
        return INSTANCE;
    }

    public List<DBFindClubInfo> getLookAroundClubs() {
        return new ArrayList<DBFindClubInfo>();
    }

    public int getLookAroundRecruitCnt() {
        return 0;
    }
}
