package com.zalsabex.bars.orm.bean;

import com.zalsabex.bars.protocol.cmd.BarExtraInfo;
import com.zalsabex.bars.protocol.cmd.BarExtraInfo2;
import com.veltenex.chat.AccountParser;
import com.veltenex.util.Logger;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.IOException;

/**
 * A bar as stored, keyed by bar id: its name, member count and images (a BarExtraInfo), its sticky
 * threads (a BarExtraInfo2), and the thread order the user last chose (0 recent, 1 editor's
 * choice, 2 popular). A row with no name yet is not valid.
 */
@DatabaseTable(tableName = "bb_bar_info")
public class DBBarInfo
{
    @DatabaseField(columnName = "bar_id", id = true)
    private int barId;

    @DatabaseField(columnName = "name")
    private String name;

    @DatabaseField(columnName = "member_count", defaultValue = "0")
    private int memberCount;

    @DatabaseField(columnName = "status", defaultValue = "0")
    private int status;

    @DatabaseField(columnName = "update_time", defaultValue = "0")
    private int updateTime;

    @DatabaseField(columnName = "extra_info", dataType = DataType.BYTE_ARRAY)
    private byte[] extraInfo;

    @DatabaseField(columnName = "sticky_info", dataType = DataType.BYTE_ARRAY)
    private byte[] stickyInfo;

    @DatabaseField(columnName = "thread_order", defaultValue = "0")
    private int threadOrder;

    DBBarInfo()
    {
    }

    public DBBarInfo(int barId)
    {
        this.barId = barId;
    }

    public int getBarId()
    {
        return barId;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public int getMemberCount()
    {
        return memberCount;
    }

    public void setMemberCount(int memberCount)
    {
        this.memberCount = memberCount;
    }

    public boolean isDeleted()
    {
        return status == 1;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public boolean isValid()
    {
        return name != null;
    }

    public int getUpdateTime()
    {
        return updateTime;
    }

    public void setUpdateTime(int updateTime)
    {
        this.updateTime = updateTime;
    }

    public int getThreadOrder()
    {
        return threadOrder;
    }

    public void setThreadOrder(int threadOrder)
    {
        this.threadOrder = threadOrder;
    }

    public BarExtraInfo getExtraInfo()
    {
        return parse(extraInfo, BarExtraInfo.class);
    }

    public void setExtraInfo(BarExtraInfo info)
    {
        extraInfo = info == null ? null : info.toByteArray();
    }

    public BarExtraInfo2 getStickyInfo()
    {
        return parse(stickyInfo, BarExtraInfo2.class);
    }

    public void setStickyInfo(BarExtraInfo2 info)
    {
        stickyInfo = info == null ? null : info.toByteArray();
    }

    private static <T extends com.squareup.wire.Message> T parse(byte[] data, Class<T> type)
    {
        if (data == null) {
            return null;
        }
        try {
            return AccountParser.wire.parseFrom(data, type);
        } catch (IOException e) {
            Logger.exception(e);
            return null;
        }
    }
}
