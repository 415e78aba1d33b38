package com.zalsabex.club.network;

import com.zalsabex.club.protocol.HideClub$Builder;
import com.veltenex.discussion2.ChannelPacket;
import com.veltenex.discussion2.TcpClientManager;

/**
 * Asks to hide (or show) the user's clubs on the profile (162/48); the result comes as
 * "HIDE_MY_CLUB" on the network bus (HideMyClubProcessor), 0 for success.
 */
public final class SetHideClubRequest {
    private final boolean hide;
    private final int userId;

    public SetHideClubRequest(boolean hide, int userId) {
        this.hide = hide;
        this.userId = userId;
    }

    public void start() {
        TcpClientManager.getInstance().sendPacket(new ChannelPacket(162, 48,
                new HideClub$Builder().user_id(userId).hide(hide).build().toByteArray()));
    }
}
