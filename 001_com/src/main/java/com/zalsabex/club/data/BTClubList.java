package com.zalsabex.club.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The clubs this user belongs to. The club store and its server commands are not in the tree yet
 * (job C14), so the user has no club.
 */
public final class BTClubList {

    public List<Object> allValidClubs() {
        return new ArrayList<Object>();
    }
}
