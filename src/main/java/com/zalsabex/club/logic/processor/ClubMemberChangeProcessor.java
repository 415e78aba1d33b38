package com.zalsabex.club.logic.processor;

import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.dao.ClubMemberDao;
import com.zalsabex.discussion.handler.BaseDiscussionProcessor;
import com.sellevel.discussion.C2S.InviteMember;
import com.veltenex.cache.AvatarUrls;
import com.veltenex.chat.AccountParser;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.model.RequestId;
import com.veltenex.session.AvatarManager;
import com.veltenex.session.chat.ChatSessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A club's members changed (an InviteMember: the club in DiscussionId, the users concerned in
 * Members). The store is changed, then the contacts, which count the user's clubs, and the club's
 * chat screen, when it shows, hear whether the user became ("CLUB_AM_MEMBERSHIP") or stopped being
 * ("CLUB_LOSE_MEMBERSHIP") a member, the member screens hear "CLUB_MEMBER_UPDATE" (network bus),
 * and the profiles of members not known are asked for.
 */
public abstract class ClubMemberChangeProcessor extends BaseDiscussionProcessor {
    private final int subCommand;

    protected ClubMemberChangeProcessor(int subCommand) {
        this.subCommand = subCommand;
    }

    @Override
    public final int getCommand() {
        return subCommand;
    }

    @Override
    public final void handlePacket(byte[] pb, int off, int len) {
        InviteMember change = AccountParser.wire.parseFrom(pb, off, len, InviteMember.class);
        int clubId = change.DiscussionId.intValue();
        boolean wasMember = new BTClubInfo(clubId).isMemberMe();
        apply(DatabaseManager.getInstance().getClubMemberDao(), clubId,
                change.Members != null ? change.Members : new ArrayList<Integer>());
        onMembersChanged(clubId, wasMember);
    }

    /** Changes the stored members of the club for the users of the packet. */
    protected abstract void apply(ClubMemberDao dao, int clubId, List<Integer> userIds);

    static void onMembersChanged(int clubId, boolean wasMember) {
        BTClubInfo club = new BTClubInfo(clubId);
        if (club.isMemberMe() != wasMember) {
            ChatSessionManager.getInstance().getContactEvents().fire(clubId);
            if (AvatarUrls.getInstance().isActiveKey(AvatarUrls.clubKey(clubId))) {
                EventBus2.getInstance().post(wasMember ? "CLUB_LOSE_MEMBERSHIP" : "CLUB_AM_MEMBERSHIP", new Event2(clubId));
            }
        }
        EventBus2.post("CLUB_MEMBER_UPDATE", new Event2(clubId), EventBusType.NETWORK_BUS);
        List<Integer> unknown = club.getMemberIds();
        AvatarManager.getInstance().removeUpToDateUsers(unknown);
        if (!unknown.isEmpty()) {
            AvatarManager.getInstance().requestUserInfo(new RequestId(), unknown);
        }
    }
}
