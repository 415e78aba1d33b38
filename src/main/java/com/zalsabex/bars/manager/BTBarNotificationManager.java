package com.zalsabex.bars.manager;

import com.zalsabex.bars.network.bar.GetPostInfoRequest;
import com.zalsabex.bars.orm.bean.DBBarNotification;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.event.MainThreadListener;

import java.util.List;

/**
 * Fetches the posts the forum notifications are about; while installed, the answer is passed on
 * as "bar_got_notification_info", for the screens showing the notifications.
 */
public class BTBarNotificationManager {
    private final MainThreadListener infoListener = new NotificationInfoListener();

    /**
     * forHive: the manager of the Hive tab's forum row.
     */
    public BTBarNotificationManager(boolean forHive) {
    }

    public void installNotification() {
        EventBus2.register("get_thread_post_list_or_info_received", infoListener, EventBusType.NETWORK_BUS);
    }

    public void freeNotification() {
        EventBus2.unregister("get_thread_post_list_or_info_received", infoListener, EventBusType.NETWORK_BUS);
    }

    /**
     * Asks the forum for the posts of the notifications; tag names who asked.
     */
    public void fetchNotificationInfo(List<DBBarNotification> notifications, String tag) {
        for (DBBarNotification notification : notifications) {
            new GetPostInfoRequest(notification.getBarId(), notification.getThreadId(), notification.getPostId(), true).start();
        }
    }
}
