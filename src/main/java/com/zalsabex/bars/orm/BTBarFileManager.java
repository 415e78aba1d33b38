/*
 * Stores a set of thread IDs under one fixed key in ImageFileStore, written as a JSON array string
 * and read back into a HashSet. The writer and the reader share the key built by
 * getPrivateFileName.
 */
package com.zalsabex.bars.orm;

import android.text.TextUtils;

import com.veltenex.imagecache.ImageFileStore;
import com.veltenex.util.Logger;

import java.util.Collection;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;

public class BTBarFileManager
{
    private static final String RECOMMEND_THREAD_DISPLAY_NEXT_TIME = "recommend_thread_display_next_time";
    
    /**
     * A null collection stores an empty string and an empty collection stores "[]", and both read
     * back as an empty set. Duplicate IDs are written as given.
     */
    public static void setRecommendThreadNextTime(Collection<Long> nextTimeRecommendThreadList)
    {
        if(null != nextTimeRecommendThreadList)
        {
            JSONArray nextTimeRecommendThreadJson = new JSONArray();
            for (Long threadID : nextTimeRecommendThreadList)
            {
                nextTimeRecommendThreadJson.put(threadID);
            }
            ImageFileStore.getInstance().putString(getPrivateFileName(RECOMMEND_THREAD_DISPLAY_NEXT_TIME), nextTimeRecommendThreadJson.toString());
        }
        else
        {
            ImageFileStore.getInstance().putString(getPrivateFileName(RECOMMEND_THREAD_DISPLAY_NEXT_TIME), "");
        }
    }

    /**
     * Never returns null. Any JSONException, even from a single bad element, throws away the
     * partly filled set and returns an empty one, so the result is all or nothing. Duplicate IDs
     * collapse into one.
     */
    public static HashSet<Long> getRecommendThreadNextTime()
    {
        HashSet<Long> nextTimeRecommendThreadList = null;
        String data = ImageFileStore.getInstance().getString(getPrivateFileName(RECOMMEND_THREAD_DISPLAY_NEXT_TIME));
        if(!TextUtils.isEmpty(data))
        {
            JSONArray nextTimeRecommendThreadJson;
            try
            {
                nextTimeRecommendThreadJson = new JSONArray(data);
                nextTimeRecommendThreadList = new HashSet<Long>();
                for(int i = 0; i < nextTimeRecommendThreadJson.length(); i++)
                {
                    nextTimeRecommendThreadList.add(nextTimeRecommendThreadJson.getLong(i));
                }
            } catch (JSONException e)
            {
                Logger.exception(e);
                nextTimeRecommendThreadList = new HashSet<Long>(0);
            }
        }
        else
        {
            nextTimeRecommendThreadList = new HashSet<Long>(0);
        }
        
        return nextTimeRecommendThreadList;
    }
    
    /**
     * Adds a prefix, so the stored key becomes "bar_private_recommend_thread_display_next_time".
     */
    private static String getPrivateFileName(String name)
    {
        return "bar_private_" + name;
    }
}
