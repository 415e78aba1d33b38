package com.zalsabex.club.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The clubs this user belongs to. The command listing them is not shown (see 'Club notes' in the
 * README), so the user has no club.
 */
public final class BTClubList {

    public List<Object> allValidClubs() {
        return new ArrayList<Object>();
    }
}
