package com.zalsabex.club;

import android.app.Activity;
import android.content.Intent;

import com.zalsabex.club.network.ClubCommandRequest;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.ui.home.BTClubHomeActivity;
import com.veltenex.config2.AppConfig;

import java.util.List;

/**
 * Entry of the club part, called after a login. The club keywords' command is not shown (see
 * 'Club notes' in the README): there is nothing to request for them; a club's chat asks for the
 * club's profile and members itself.
 */
public final class ClubAPI {

    /** Asks for the user's clubs (162/1), which BTClubListProcessor keeps in the club store. */
    public void refreshOnAuth() {
        new ClubCommandRequest(1, 0, null).start();
    }

    public void requestKeywordInfo() {
    }

    /** The clubs the user is in, as the club store holds them. */
    public List<Integer> getAllClubIds() {
        return DatabaseManager.getInstance().getClubMemberDao().getClubIds(AppConfig.counter);
    }

    /** Whether the user is in no club. */
    public boolean isClubEmpty() {
        return getAllClubIds().isEmpty();
    }

    /**
     * Opens the clubs' home; with a request code above 0 a club picked there comes back for it
     * ("club_id"), else a club picked opens its chat.
     */
    public void navigateToActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, BTClubHomeActivity.class);
        if (requestCode > 0) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
    }
}
