/*
 * Stores one user's extended profile, keyed by user id, as two raw message blobs. They are decoded
 * through AccountParser.wire each time they are read; nothing decoded is cached. setExtraInfo
 * test-parses its input first, so bytes that fail to decode never replace the current value.
 * Decoding failures are logged, and failures of the extra info are also scheduled as a report
 * tagged with the user id.
 */
package com.veltenex.bean;

import LocalApp.AuthCache.LocalUserExtraInfo;
import LocalApp.AuthCache.LocalUserIconList;

import android.support.annotation.Nullable;

import com.veltenex.chat.AccountParser;
import com.veltenex.config2.AppContext;
import com.veltenex.session.AvatarManager;
import com.veltenex.util.Logger;
import com.veltenex.util.ReportScheduler;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.IOException;
import java.util.ArrayList;

@DatabaseTable(tableName = "bb_user_info_extensive")
public class BBUserExtendedInfo
{
    @DatabaseField(columnName = "userid", id = true)
    private Integer userId;

    @DatabaseField(defaultValue = "0")
    private long version;

    @DatabaseField(columnName = "icon_list", dataType = DataType.BYTE_ARRAY)
    private byte iconList[];

    @DatabaseField(columnName = "extra_info", dataType = DataType.BYTE_ARRAY)
    private byte extraInfo[];

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public byte[] getIconList() {
        return iconList;
    }

    public void setIconList(byte[] iconList) {
        this.iconList = iconList;
    }

    public byte[] getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(byte[] extraInfo) {
        // A null argument, or bytes that fail to parse, leave the previous value in place. The
        // parsed message is thrown away; the parse only decides whether the assignment happens.
        try {
            if (extraInfo != null) {
                // verify if the extra info is well-formatted
                AccountParser.wire.parseFrom(extraInfo, LocalUserExtraInfo.class);
                this.extraInfo = extraInfo;
            }
        } catch (IOException | IllegalArgumentException e) {
            // The report is keyed by userId, so set the id before this setter. While it is still
            // null, String.valueOf turns the key into the text "null".
            ReportScheduler.scheduleReport(AppContext.getApplication(), String.valueOf(userId),
                    "corrupted_extra_info");
            Logger.logError(e);
        }
    }

    @Nullable
    public LocalUserExtraInfo parseProtoInfo() {
        // Returns null both when nothing is stored and when the stored bytes fail to decode, so
        // the caller cannot tell the two cases apart.
        LocalUserExtraInfo protoInfo = null;
        try {
            if (extraInfo != null) {
                protoInfo = AccountParser.wire.parseFrom(extraInfo, LocalUserExtraInfo.class);
            }
        } catch (IOException | IllegalArgumentException e) {
            ReportScheduler.scheduleReport(AppContext.getApplication(), String.valueOf(userId),
                    "corrupted_extra_info");
            Logger.logError(e);
        }
        return protoInfo;
    }

    public ArrayList<Long> getParsedIconList() {
        ArrayList<Long> result = new ArrayList<>();
        try {
            if (iconList != null) {
                LocalUserIconList protoIcons = AccountParser.wire.parseFrom(iconList,
                        LocalUserIconList.class);
                // Copied into a fresh list, so callers can modify the result without touching the
                // decoded message.
                result = new ArrayList<>(protoIcons.iconId);
            }
        } catch (Exception e) {
            // The list is still empty here, because result is reassigned only after a successful
            // parse. It then gets the user's basic avatar id as its single fallback entry. With no
            // stored bytes, an empty list is returned instead.
            result.add(AvatarManager.getInstance().getUserInfo(userId).getAvatar());
            Logger.logError(e);
        }
        return result;
    }
}
