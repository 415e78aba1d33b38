package com.zalsabex.bars.logic.processor;

import com.zalsabex.bars.logic.event.CheckInEvent;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.manager.BTBarCache;
import com.zalsabex.bars.network.TCPBarNewNetworkRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarCheckIn;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.protocol.cmd.MemberInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.zalsabex.bars.protocol.cmd.ResponseMemberInfo;
import com.zalsabex.bars.protocol.cmd.UpdateBarMember;
import com.veltenex.chat.AccountParser;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.model.RequestId;
import com.veltenex.util.TimeUtil;
import com.squareup.wire.Message;

import java.util.Collections;

/**
 * Stores the members of an answer that carries member info: member info (20), check-in (21),
 * joining (17) and leaving (18) a bar, and posts the event of that command. A check-in posts
 * the XP it gained; error 2 means the user had already checked in today. A join or leave that
 * changes the user's membership changes the stored bar's member count ("member_count_updated").
 */
public class BTBarMemberInfoProcessor extends AbstractTCPProcessor {

    private final int mCommand;
    private final String mEventName;
    private final Class<? extends Message> mRequestType;

    public BTBarMemberInfoProcessor(int command, String eventName, Class<? extends Message> requestType) {
        mCommand = command;
        mEventName = eventName;
        mRequestType = requestType;
    }

    @Override
    public void processLogic(byte[] buffer, int offset, int len) {
        ResponseMemberInfo cmd = AccountParser.wire.parseFrom(buffer, offset, len, ResponseMemberInfo.class);
        RequestId requestId = new RequestId(cmd.requestid);
        ack(cmd.requestid);
        Object context = TCPBarNewNetworkRequest.removeContext(requestId);
        int error = cmd.error != null ? cmd.error : 0;
        int gained = 0;
        for (MemberInfo info : cmd.members) {
            DBBarMemberInfo member = DatabaseManager.getInstance().getBarMemberDao().getOrCreate(info.barid, info.userid);
            gained += info.checkinscore - member.getCheckInScore();
            boolean wasMember = member.getRole() >= 0 && member.getStatus() == 0;
            member.update(info.role, info.status, info.level, info.score, info.nextlevelscore, info.checkincount,
                    info.checkinscore, info.likethreadscore, info.recoverytime);
            DatabaseManager.getInstance().getBarMemberDao().save(member);
            BTBarCache.getInstance().putMemberInfo(member);
            // joining or leaving changes the bar's member count by one
            if ((mCommand == 17 || mCommand == 18) && wasMember != (member.getRole() >= 0 && member.getStatus() == 0)) {
                DBBarInfo bar = DatabaseManager.getInstance().getBarInfoDao().getOrCreate(info.barid);
                bar.setMemberCount(bar.getMemberCount() + (wasMember ? -1 : 1));
                DatabaseManager.getInstance().getBarInfoDao().createOrUpdateBarInfos(Collections.singletonList(bar));
                EventBus2.post("member_count_updated", new NetworkEvent(requestId), EventBusType.NETWORK);
            }
        }
        if (mCommand == 21) {
            if ((error == 0 || error == 2) && context instanceof Integer) {
                DatabaseManager.getInstance().getBarCheckInDao().save(new DBBarCheckIn((Integer) context, TimeUtil.now()));
            }
            EventBus2.post(mEventName, new CheckInEvent(requestId, error, error == 0 ? gained : null), EventBusType.NETWORK);
        } else {
            EventBus2.post(mEventName, new NetworkEvent(requestId, error, null), EventBusType.NETWORK);
        }
    }

    @Override
    public int getCommand() {
        return mCommand;
    }

    @Override
    public void handleTimeout(byte[] buffer, int len) {
        // every request of these commands carries its id first
        Message cmd = AccountParser.wire.parseFrom(buffer, 0, len, mRequestType);
        RequestId requestId = new RequestId(cmd instanceof UpdateBarMember ? ((UpdateBarMember) cmd).requestid
                : ((RequestObjectInfo) cmd).requestid);
        TCPBarNewNetworkRequest.removeContext(requestId);
        fireNetworkErrorEvent(mEventName, requestId);
    }
}
