package com.zalsabex.bars.orm.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Calendar;

/**
 * When the user last checked in to a bar (seconds).
 */
@DatabaseTable(tableName = "bb_bar_check_in")
public class DBBarCheckIn
{
    @DatabaseField(columnName = "bar_id", id = true)
    private int barId;

    @DatabaseField(columnName = "last_check_in_time", defaultValue = "0")
    private int lastCheckInTime;

    DBBarCheckIn()
    {
    }

    public DBBarCheckIn(int barId, int lastCheckInTime)
    {
        this.barId = barId;
        this.lastCheckInTime = lastCheckInTime;
    }

    /**
     * True when the last check-in fell on today's local date.
     */
    public boolean hasCheckedInToday()
    {
        Calendar last = Calendar.getInstance();
        last.setTimeInMillis(lastCheckInTime * 1000L);
        Calendar now = Calendar.getInstance();
        return last.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && last.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }
}
