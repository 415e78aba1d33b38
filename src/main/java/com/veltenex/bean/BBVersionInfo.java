package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A version number stored under a version tag.
 */
@DatabaseTable(tableName = "bb_version_info")
public class BBVersionInfo {

    @DatabaseField(id = true)
    private Integer versiontag;

    @DatabaseField(defaultValue = "0")
    private int version;

    public void setVersiontag(Integer versiontag) {
        this.versiontag = versiontag;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
