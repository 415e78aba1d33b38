package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A flake (an image pattern falling over the chat) and the days it is shown on.
 */
@DatabaseTable(tableName = "bb_flake_info")
public class BBFlakeInfo {

    @DatabaseField(columnName = "flake_id", id = true)
    private int flakeId;

    @DatabaseField(defaultValue = "0")
    private int version;

    @DatabaseField(defaultValue = "0")
    private int type;

    @DatabaseField(defaultValue = "")
    private String image;

    @DatabaseField(defaultValue = "")
    private String pattern;

    @DatabaseField(columnName = "valid_start", defaultValue = "")
    private String validStart;

    @DatabaseField(columnName = "valid_days", defaultValue = "0")
    private int validDays;

    @DatabaseField(defaultValue = "1")
    private boolean repeat;

    public int getFlakeId() {
        return flakeId;
    }

    public void setFlakeId(int flakeId) {
        this.flakeId = flakeId;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPattern() {
        return pattern;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public String getValidStart() {
        return validStart;
    }

    public void setValidStart(String validStart) {
        this.validStart = validStart;
    }

    public int getValidDays() {
        return validDays;
    }

    public void setValidDays(int validDays) {
        this.validDays = validDays;
    }

    public boolean isRepeat() {
        return repeat;
    }

    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }
}
