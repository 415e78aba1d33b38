/*
 * Network event holding a list of bar ids; the list is kept by reference, and the field has
 * package-only access.
 */
package com.zalsabex.bars.logic.event;

import com.veltenex.model.RequestId;

import java.util.ArrayList;

public class BarInfoEvent extends NetworkEvent
{
    final ArrayList<Integer> mBarIdList;
    
    public BarInfoEvent(RequestId requestId, ArrayList<Integer> barIdList)
    {
        super(requestId);
        mBarIdList = barIdList;
    }
}
