package com.zalsabex.club.network;

import com.sellevel.discussion.C2S.InviteMember$Builder;
import com.veltenex.discussion2.ChannelPacket;
import com.veltenex.discussion2.TcpClientManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A club request on the chat connection: channel 162, the sub command in the first body byte,
 * then an InviteMember naming the club (its id in DiscussionId, as club messages carry it) and
 * the users the request is about. The server answers under the same sub command.
 */
public class ClubCommandRequest implements ClubRequest {
    private final int subCommand;
    private final long clubId;
    private final List<Integer> userIds;

    public ClubCommandRequest(int subCommand, long clubId, List<Integer> userIds) {
        this.subCommand = subCommand;
        this.clubId = clubId;
        this.userIds = userIds != null ? userIds : new ArrayList<Integer>();
    }

    @Override
    public void start() {
        TcpClientManager.getInstance().sendPacket(new ChannelPacket(162, subCommand,
                new InviteMember$Builder().DiscussionId(clubId).Members(userIds).build().toByteArray()));
    }
}
