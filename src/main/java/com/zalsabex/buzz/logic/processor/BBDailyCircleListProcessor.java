package com.zalsabex.buzz.logic.processor;

import android.util.SparseArray;

import com.veltenex.bean.BBDailyCircleInfo;
import com.veltenex.bean.BBDailyCircleUserInfo;
import com.veltenex.dailylife.CircleManager;
import com.veltenex.dailylife.ItemSendDispatcher;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.orm.main.DailyLifeManager;
import com.veltenex.orm.main.UserDatabaseManager;
import com.squareup.wire.Wire;
import com.sellevel.dailylife.CircleInfo;
import com.sellevel.dailylife.ResponseCircleList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's circles, sent when their version differs from the stored one: they replace the
 * stored circles and members, and "on_circle_list_updated" follows.
 */
public class BBDailyCircleListProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] data, int start, int end) throws IOException {
        ResponseCircleList msg = new Wire().parseFrom(data, start, end, ResponseCircleList.class);
        if (msg.error_no != null && msg.error_no.intValue() != 0) {
            return;
        }
        DailyLifeManager store = UserDatabaseManager.getInstance().getDailyLifeManager();
        List<BBDailyCircleInfo> circles = new ArrayList<BBDailyCircleInfo>();
        SparseArray<List<BBDailyCircleUserInfo>> members = new SparseArray<List<BBDailyCircleUserInfo>>();
        for (CircleInfo circle : msg.circles) {
            BBDailyCircleInfo info = new BBDailyCircleInfo();
            info.setCircleId(circle.circle_id.intValue());
            info.setCircleName(circle.name);
            info.setVersion(msg.version.intValue());
            info.setFlag(1);
            circles.add(info);
            List<BBDailyCircleUserInfo> users = new ArrayList<BBDailyCircleUserInfo>();
            for (Integer userId : circle.user_ids) {
                BBDailyCircleUserInfo user = new BBDailyCircleUserInfo();
                user.setCircleId(circle.circle_id.intValue());
                user.setUserId(userId.intValue());
                users.add(user);
            }
            members.put(circle.circle_id.intValue(), users);
        }
        store.clearDailyCircles();
        store.saveDailyCircles(circles);
        store.saveCircleUsers(members);
        store.saveCircleVersion(msg.version.intValue());
        CircleManager.getInstance().reload();
        EventBus2.getInstance(EventBusType.NETWORK_BUS).post("on_circle_list_updated", new Event2());
    }

    @Override
    public int getCommand() {
        return ItemSendDispatcher.CIRCLE_LIST;
    }
}
