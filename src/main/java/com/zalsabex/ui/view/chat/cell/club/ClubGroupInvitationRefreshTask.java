/*
 * Runnable given to AvatarManager.requestUserInfo by the club invitation cell. When it runs, it
 * reads the user info from AvatarManager again and rebinds the owner's row through bindUserInfo.
 */
package com.zalsabex.ui.view.chat.cell.club;

import com.zalsabex.club.data.BBGroupInvitationItemInfo;
import com.veltenex.session.AvatarManager;

final class ClubGroupInvitationRefreshTask implements Runnable {

    final ClubGroupInvitationCell owner;
    final BBGroupInvitationItemInfo info;

    ClubGroupInvitationRefreshTask(ClubGroupInvitationCell owner, BBGroupInvitationItemInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public final void run() {
        // rebind only if the row still shows this user
        if (owner.rowView.getTag().equals(info.getUserId())) {
            // Fetches from AvatarManager at this point instead of holding a copy, so the newly
            // requested data is what gets shown.
            owner.bindUserInfo(AvatarManager.getInstance().getUserInfo(info.getUserId()));
        }
    }
}
