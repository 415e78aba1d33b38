package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A user listed by Look Around.
 */
@DatabaseTable(tableName = "bb_look_around_listing_info")
public class BBLookAroundInfo {

    @DatabaseField(columnName = "uid", id = true)
    private int userId;

    @DatabaseField(defaultValue = "0")
    private int timestamp;

    BBLookAroundInfo() {
    }

    public BBLookAroundInfo(int userId) {
        this.userId = userId;
    }
}
