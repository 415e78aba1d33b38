/*
 * Maps a message state number to a drawable resource id through a fixed table built once in the
 * static block. States not in the table, such as 5, get fail_btn.
 */
package com.veltenex.session;

import com.zalsabex.DrawableResourceIds;

import java.util.Map;

public final class MsgStateMapper
{
    private static MsgStateMapper instance;
    static final Map<Integer, Integer> stateResources;
    
    public static MsgStateMapper getInstance()
    {
        return instance;
    }
    
    private MsgStateMapper()
    {
    
    }
    
    public static int getStateResource(final int state)
    {
        final Integer stateRes = MsgStateMapper.stateResources.get(state);
        return (stateRes == null) ? DrawableResourceIds.fail_btn : stateRes.intValue();
    }
    
    static
    {
        MsgStateMapper.instance = new MsgStateMapper();
        stateResources = new MsgStateResourceMap();
    }
}
