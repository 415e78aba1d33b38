/*
 * Network event that reports a check-in score.
 */
package com.zalsabex.bars.logic.event;

import com.veltenex.model.RequestId;

public class CheckInEvent extends NetworkEvent
{
    public Integer score;
    
    public CheckInEvent(RequestId requestId, Integer score)
    {
        // Passes error code 0, the same default that NetworkEvent's shorter constructors use.
        this(requestId, 0, score);
    }
    
    public CheckInEvent(RequestId requestId, int errorCode, Integer score)
    {
        super(requestId, errorCode, null);
        this.score = score;
    }
}
