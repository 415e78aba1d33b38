package com.zalsabex.club;

/**
 * Entry of the club part, called after a login. The club chat and its server commands are not in
 * the tree yet (job C14): until they are, there is nothing to refresh or request.
 */
public final class ClubAPI {

    public void refreshOnAuth() {
    }

    public void requestKeywordInfo() {
    }
}
