package com.zalsabex.club;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry of the club part, called after a login. The club chat and its server commands are not in
 * the tree yet (job C14): until they are, there is nothing to refresh or request.
 */
public final class ClubAPI {

    public void refreshOnAuth() {
    }

    public void requestKeywordInfo() {
    }

    /** The clubs the user is in: none while the club store is not in the tree. */
    public List<Integer> getAllClubIds() {
        return new ArrayList<Integer>();
    }
}
