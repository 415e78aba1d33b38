package com.zalsabex.bars.logic.processor;

import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.network.TCPBarNewNetworkRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.BarExtraInfo2;
import com.zalsabex.bars.protocol.cmd.BarExtraInfo2$Builder;
import com.zalsabex.bars.protocol.cmd.ResponseThreadInfo;
import com.zalsabex.bars.protocol.cmd.ThreadInfo;
import com.zalsabex.bars.protocol.cmd.UpdateThreadFlag;
import com.veltenex.chat.AccountParser;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.model.RequestId;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer to a change of a thread's flag bits: the thread as it now stands. It is stored, the
 * bar's sticky threads follow its sticky and full sticky bits, and it is posted as
 * "update_thread_flag_received" with the thread's ObjectId as data. Error 4: the bar has as many
 * sticky (or a fully sticky) threads as it may.
 */
public class BTBarUpdateThreadFlagProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] buffer, int offset, int len) {
        ResponseThreadInfo cmd = AccountParser.wire.parseFrom(buffer, offset, len, ResponseThreadInfo.class);
        RequestId requestId = new RequestId(cmd.requestid);
        ack(cmd.requestid);
        Object thread = TCPBarNewNetworkRequest.removeContext(requestId);
        int error = cmd.error != null ? cmd.error : 0;
        if (error == 0) {
            for (ThreadInfo info : cmd.threads) {
                BTBarThreadInfoProcessor.storeThread(info);
                updateStickyThreads(info.barid, info.threadid, info.flag);
            }
        }
        EventBus2.post("update_thread_flag_received", new NetworkEvent(requestId, error, thread), EventBusType.NETWORK);
    }

    /**
     * A sticky thread is listed last among the bar's sticky threads; the fully sticky one is the
     * bar's only fully sticky thread.
     */
    private static void updateStickyThreads(int barId, long threadId, int flag) {
        DBBarInfo bar = DatabaseManager.getInstance().getBarInfoDao().getOrCreate(barId);
        BarExtraInfo2 sticky = bar.getStickyInfo();
        BarExtraInfo2$Builder builder = new BarExtraInfo2$Builder(sticky);
        List<Long> threads = new ArrayList<Long>(sticky != null ? sticky.stickythreads : new ArrayList<Long>());
        threads.remove(threadId);
        if ((flag & DBBarThreadInfo.FLAG_STICKY) != 0) {
            threads.add(threadId);
        }
        builder.stickythreads(threads);
        if ((flag & DBBarThreadInfo.FLAG_FULL_STICKY) != 0) {
            builder.fullystickythread(threadId);
        } else if (builder.fullystickythread != null && builder.fullystickythread == threadId) {
            builder.fullystickythread(null);
        }
        bar.setStickyInfo(builder.build());
        List<DBBarInfo> bars = new ArrayList<DBBarInfo>();
        bars.add(bar);
        DatabaseManager.getInstance().getBarInfoDao().createOrUpdateBarInfos(bars);
    }

    @Override
    public int getCommand() {
        return 41;
    }

    @Override
    public void handleTimeout(byte[] buffer, int len) {
        UpdateThreadFlag cmd = AccountParser.wire.parseFrom(buffer, 0, len, UpdateThreadFlag.class);
        TCPBarNewNetworkRequest.removeContext(new RequestId(cmd.requestid));
        fireNetworkErrorEvent("update_thread_flag_received", new RequestId(cmd.requestid));
    }
}
