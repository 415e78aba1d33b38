package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The version of the circle list, under a version tag.
 */
@DatabaseTable(tableName = "bb_dl_circle_version_info")
public class BBDailyCircleVersionInfo {

    @DatabaseField(columnName = "version_tag", id = true)
    private String versionTag;

    @DatabaseField(defaultValue = "0")
    private int version;

    public void setVersionTag(String versionTag) {
        this.versionTag = versionTag;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
