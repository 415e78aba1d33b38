/*
 * Maps one daily-life notification to the ORMLite table bb_dl_notification_info, keyed by
 * notification_id. The item is kept as a plain id rather than a foreign object, so nothing is
 * loaded with it.
 */
package com.zalsabex.buzz.orm.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "bb_dl_notification_info")
public class BBDailyNotificationInfo
{
    public static final String FIELD_NAME_ID = "notification_id";
    public static final String FIELD_NAME_ITEM_ID = "item_id";
    public static final String FIELD_DL_STATE = "state";
    public static final String FIELD_TIMESTAMP = "timestamp";
    /**
     * The column name comes from the field name, which matches FIELD_NAME_ID.
     */
    @DatabaseField(id = true)
    private long notification_id;
    
    @DatabaseField(columnName = "item_id")
    private long itemId;

    /**
     * With no columnName given, the column is named userId after the field.
     */
    @DatabaseField
    private int userId;

    @DatabaseField
    private int timestamp;

    /**
     * The zero is set both in the schema default and in Java, so new objects and rows written
     * without a value both read as 0; type below works the same way.
     */
    @DatabaseField(defaultValue = "0")
    private int state = 0;
    @DatabaseField(defaultValue = "0")
    private int type = 0;

    public int getTimestamp()
    {
        return timestamp;
    }

    public void setTimestamp(int timestamp)
    {
        this.timestamp = timestamp;
    }

    public int getState()
    {
        return state;
    }

    public void setState(int state)
    {
        this.state = state;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public int getUserID()
    {
        return userId;
    }

    public void setUserID(int userId)
    {
        this.userId = userId;
    }

    public long getNotificationId()
    {
        return notification_id;
    }

    public void setNotificationId(long id)
    {
        this.notification_id = id;
    }

    public long getItemId()
    {
        return itemId;
    }

    public void setItemId(long itemId)
    {
        this.itemId = itemId;
    }

}
