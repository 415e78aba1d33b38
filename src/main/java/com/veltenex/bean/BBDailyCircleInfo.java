package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A circle (a named group of users) Buzz posts can be shared with; flag 1 marks a circle in use.
 */
@DatabaseTable(tableName = "bb_dl_circle_info")
public class BBDailyCircleInfo {

    @DatabaseField(columnName = "circle_id", id = true)
    private int circleId;

    @DatabaseField
    private String circleName;

    @DatabaseField
    private String description;

    @DatabaseField(defaultValue = "0")
    private int version;

    @DatabaseField(defaultValue = "0")
    private int flag;

    public int getCircleId() {
        return circleId;
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
