package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A user in a circle. Two entries are equal when they name the same user in the same circle.
 */
@DatabaseTable(tableName = "bb_dl_circle_user_info")
public class BBDailyCircleUserInfo {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField(columnName = "circle_info", index = true)
    private int circleId;

    @DatabaseField(columnName = "user_id")
    private int userId;

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof BBDailyCircleUserInfo && ((BBDailyCircleUserInfo) obj).circleId == circleId
                && ((BBDailyCircleUserInfo) obj).userId == userId;
    }

    @Override
    public int hashCode() {
        return 31 * circleId + userId;
    }
}
