package com.zalsabex.club;

import android.app.Activity;
import android.content.Intent;

import com.zalsabex.club.ui.home.BTClubHomeActivity;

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

    /** Whether the user is in no club. */
    public boolean isClubEmpty() {
        return getAllClubIds().isEmpty();
    }

    /** Opens the clubs' home; a club picked there comes back for the request code. */
    public void navigateToActivity(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, BTClubHomeActivity.class), requestCode);
    }
}
