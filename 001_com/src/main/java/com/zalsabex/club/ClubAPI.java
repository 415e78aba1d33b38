package com.zalsabex.club;

import android.app.Activity;
import android.content.Intent;

import com.zalsabex.club.ui.home.BTClubHomeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry of the club part, called after a login. The commands listing the user's clubs and the club
 * keywords are not shown (see 'Club notes' in the README): there is nothing to refresh or request
 * here; a club's chat asks for the club's profile and members itself.
 */
public final class ClubAPI {

    public void refreshOnAuth() {
    }

    public void requestKeywordInfo() {
    }

    /** The clubs the user is in: none, as no command lists them. */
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
