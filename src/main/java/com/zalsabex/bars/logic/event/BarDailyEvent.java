/*
 * Carries a network reply's paging cursor and its list of daily bar records; both are stored as
 * given, with no copy or null check.
 */
package com.zalsabex.bars.logic.event;

import com.zalsabex.bars.orm.bean.DBBarDailyInfo;
import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.veltenex.model.RequestId;

import java.util.List;

public class BarDailyEvent extends NetworkEvent
{
    public final CursorInfo mCursorInfo;
    public final List<DBBarDailyInfo> mDailyInfoList;
    
    public BarDailyEvent(RequestId requestId, CursorInfo cursorInfo, List<DBBarDailyInfo> barDailyInfoList)
    {
        super(requestId);
        mCursorInfo = cursorInfo;
        mDailyInfoList = barDailyInfoList;
    }
}
