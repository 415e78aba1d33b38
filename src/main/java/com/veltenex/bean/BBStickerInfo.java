package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One sticker of a sticker package.
 */
@DatabaseTable(tableName = "bb_sticker_info")
public class BBStickerInfo {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField(columnName = "internal_id")
    private int internalId;

    @DatabaseField(columnName = "package_name", index = true)
    private String packageName;

    @DatabaseField(columnName = "file_name")
    private String fileName;

    @DatabaseField(defaultValue = "0")
    private int version;

    public int getInternalId() {
        return internalId;
    }

    public void setInternalId(int internalId) {
        this.internalId = internalId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * "package/file", the name its new-sticker badge is counted under.
     */
    public String getStickerName() {
        return packageName + "/" + fileName;
    }
}
