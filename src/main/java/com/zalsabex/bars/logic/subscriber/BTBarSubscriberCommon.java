/*
 * Selects how a subscriber tracks request ids: all, latest one, or several.
 */
package com.zalsabex.bars.logic.subscriber;

public interface BTBarSubscriberCommon {
    public enum OnEventType {
        FIRE_FOR_ALL_REQUEST_ID,
        FIRE_FOR_ONE_REQUEST_ID,
        FIRE_FOR_MULTIPLE_REQUEST_ID
    };
}
