/*
 * Fixed table from message state to drawable: 2 and 7 map to read, 1 to arrival, 0 to sending, and
 * 3 and 4 to fail_btn.
 */
package com.veltenex.session;

import com.zalsabex.DrawableResourceIds;

import java.util.HashMap;

final class MsgStateResourceMap extends HashMap<Integer, Integer>
{
    MsgStateResourceMap()
    {
        super();
        this.put(2, DrawableResourceIds.msg_state_read);
        this.put(7, DrawableResourceIds.msg_state_read);
        this.put(1, DrawableResourceIds.msg_state_arrival);
        this.put(0, DrawableResourceIds.msg_state_sending);
        this.put(3, DrawableResourceIds.fail_btn);
        this.put(4, DrawableResourceIds.fail_btn);
    }
}
