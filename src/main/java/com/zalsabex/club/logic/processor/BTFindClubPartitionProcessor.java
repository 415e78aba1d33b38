package com.zalsabex.club.logic.processor;

import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.protocol.ClubInfo;
import com.zalsabex.club.protocol.ClubList;
import com.zalsabex.discussion.handler.BaseDiscussionProcessor;
import com.veltenex.chat.AccountParser;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;

import java.util.ArrayList;
import java.util.List;

/**
 * The clubs found around a place (162/9), the nearest first: their profiles are kept in the club
 * store, the clubs and the recruiting count in LocalClubStorage, then "FIND_CLUB_INFO" is posted.
 */
public final class BTFindClubPartitionProcessor extends BaseDiscussionProcessor {

    @Override
    public int getCommand() {
        return 9;
    }

    @Override
    public void handlePacket(byte[] pb, int off, int len) {
        ClubList message = AccountParser.wire.parseFrom(pb, off, len, ClubList.class);
        List<Integer> clubIds = new ArrayList<Integer>();
        for (ClubInfo club : message.clubs != null ? message.clubs : new ArrayList<ClubInfo>()) {
            clubIds.add(GetClubInfoProcessor.store(club));
        }
        LocalClubStorage.getInstance().setLookAroundClubs(clubIds, message.recruit_count != null ? message.recruit_count : 0);
        EventBus2.post("FIND_CLUB_INFO", new Event2(clubIds.size()), EventBusType.NETWORK_BUS);
    }
}
