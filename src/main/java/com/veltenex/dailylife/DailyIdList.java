package com.veltenex.dailylife;

import com.veltenex.model.RequestId;
import com.sellevel.dailylife.Cursor;

import java.util.List;

/**
 * A page of post ids that answers a request ("on_daily_id_list_arrival"): how many, the ids
 * newest first, and the cursor after the last one (null when no more pages follow).
 */
public final class DailyIdList {
    private int count;
    private Cursor cursor;
    private List<Long> ids;
    private RequestId requestId;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Cursor getCursor() {
        return cursor;
    }

    public void setCursor(Cursor cursor) {
        this.cursor = cursor;
    }

    public List<Long> getIds() {
        return ids;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public RequestId getRequestId() {
        return requestId;
    }

    public void setRequestId(RequestId requestId) {
        this.requestId = requestId;
    }
}
