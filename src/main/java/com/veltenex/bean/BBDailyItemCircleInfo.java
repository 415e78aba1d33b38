package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Links a Buzz post to a circle it is shared with.
 */
@DatabaseTable(tableName = "bb_dl_item_circle_info")
public class BBDailyItemCircleInfo {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField(columnName = "item_id", index = true)
    private long itemId;

    @DatabaseField(columnName = "circle_id")
    private int circleId;

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }
}
