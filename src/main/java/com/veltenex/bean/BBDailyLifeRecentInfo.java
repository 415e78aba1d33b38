package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A post id of a recent Buzz list of some type, and the post it shows.
 */
@DatabaseTable(tableName = "bb_dl_recent_info")
public class BBDailyLifeRecentInfo {

    @DatabaseField(id = true)
    private long itemid;

    @DatabaseField(defaultValue = "0")
    private int itemType;

    @DatabaseField(columnName = "iteminfo_id")
    private long itemInfoId;

    public void setItemid(long itemid) {
        this.itemid = itemid;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setItemInfoId(long itemInfoId) {
        this.itemInfoId = itemInfoId;
    }
}
