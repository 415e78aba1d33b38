/*
 * Network event carrying thread ids, each paired with an integer time, together with the start
 * position of that page.
 */
package com.zalsabex.bars.logic.event;

import android.util.Pair;

import com.veltenex.model.RequestId;

import java.util.ArrayList;
import java.util.List;

public class BarThreadsEvent extends NetworkEvent {
    public final List<Pair<Long, Integer>> threadIdAndTime;
    public final int start;

    public BarThreadsEvent(RequestId id, List<Pair<Long, Integer>> ids, int start) {
        super(id);
        // A null list becomes an empty one, so readers can iterate without a null check.
        this.threadIdAndTime = ids != null ? ids : new ArrayList<Pair<Long,Integer>>(0);
        this.start = start;
    }
}
