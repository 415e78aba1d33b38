package com.veltenex.bean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A sticker package of the sticker panel: its icons, its place in the list and how far its
 * download and update have got.
 */
@DatabaseTable(tableName = "bb_sticker_pkg_info")
public class BBStickerPackageInfo {

    public enum DownloadStatus {
        NOT_DOWNLOADED, DOWNLOADING, DOWNLOADED
    }

    public enum UpdateStatus {
        NOT_INSTALLED_BEFORE, NEED_UPDATE, UPDATED
    }

    @DatabaseField(columnName = "package_id", id = true)
    private int packageId;

    @DatabaseField(columnName = "package_name", index = true)
    private String packageName;

    @DatabaseField
    private String directory;

    @DatabaseField(defaultValue = "0")
    private int version;

    @DatabaseField(defaultValue = "0")
    private int position;

    @DatabaseField(defaultValue = "0")
    private boolean installed;

    @DatabaseField(columnName = "package_state", dataType = DataType.ENUM_INTEGER, defaultValue = "0")
    private DownloadStatus downloadState = DownloadStatus.NOT_DOWNLOADED;

    @DatabaseField(columnName = "update_status", dataType = DataType.ENUM_INTEGER, defaultValue = "0")
    private UpdateStatus updateStatus = UpdateStatus.NOT_INSTALLED_BEFORE;

    @DatabaseField(columnName = "sample_icon")
    private String sampleIcon;

    @DatabaseField(columnName = "normal_icon")
    private String normalIconName;

    @DatabaseField(columnName = "disabled_icon")
    private String disabledIconName;

    /**
     * Countries the package is offered in; empty for all. Read from the package list only.
     */
    public String countries;

    public boolean compulsory;

    /**
     * The package_state of an older database (-1 installed, 0 installed and up to date, 1
     * pending, 2 not installed, 3 installing, 4 installed with an update pending) as the stored
     * DownloadStatus: installed packages are downloaded, any other starts again.
     */
    public static int convertNewStatusFromOld(int oldState) {
        switch (oldState) {
            case -1:
            case 0:
            case 4:
                return DownloadStatus.DOWNLOADED.ordinal();
            default:
                return DownloadStatus.NOT_DOWNLOADED.ordinal();
        }
    }

    public int getPackageId() {
        return packageId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getDirectory() {
        return directory;
    }

    public void setDirectory(String directory) {
        this.directory = directory;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isInstalled() {
        return installed;
    }

    public void setInstalled(boolean installed) {
        this.installed = installed;
    }

    public DownloadStatus getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(DownloadStatus downloadState) {
        this.downloadState = downloadState;
    }

    public UpdateStatus getUpdateStatus() {
        return updateStatus;
    }

    public void setUpdateStatus(UpdateStatus updateStatus) {
        this.updateStatus = updateStatus;
    }

    public String getSampleIcon() {
        return sampleIcon;
    }

    public void setSampleIcon(String sampleIcon) {
        this.sampleIcon = sampleIcon;
    }

    public String getNormalIconName() {
        return normalIconName;
    }

    public void setNormalIconName(String normalIconName) {
        this.normalIconName = normalIconName;
    }

    public String getDisabledIconName() {
        return disabledIconName;
    }

    public void setDisabledIconName(String disabledIconName) {
        this.disabledIconName = disabledIconName;
    }
}
