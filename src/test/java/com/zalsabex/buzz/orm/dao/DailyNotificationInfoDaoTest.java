package com.zalsabex.buzz.orm.dao;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.zalsabex.buzz.orm.DatabaseHelper;
import com.zalsabex.buzz.orm.bean.BBDailyNotificationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.sql.SQLException;

@RunWith(RobolectricTestRunner.class)
public class DailyNotificationInfoDaoTest {

    @Test
    public void theFailedAndSendingQueriesReturnTheRowsOfTheirStates() {
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication(), "notifications", 1, null) {
            @Override
            public void onCreate(SQLiteDatabase database, ConnectionSource source) {
                try {
                    TableUtils.createTable(source, BBDailyNotificationInfo.class);
                } catch (SQLException e) {
                    throw new RuntimeException(e);
                }
            }
        };
        DailyNotificationInfoDao dao = new DailyNotificationInfoDao(helper);
        for (int state = 0; state <= 4; state++) {
            BBDailyNotificationInfo info = new BBDailyNotificationInfo();
            info.setNotificationId(100 + state);
            info.setState(state);
            dao.save(info);
        }
        assertEquals(3, dao.queryRecentFailedClubChatItems().size());
        assertEquals(100L, dao.queryRecentSendingClubChatItems().get(0).getNotificationId());
        assertEquals(1, dao.queryRecentSendingClubChatItems().size());
        helper.close();
    }
}
