/*
 * Main-thread counterpart of BTBarEventFreeSubscriber with the same id-tracking rules.
 * addRequestId fills the set according to OnEventType, onEvent removes the acked id and forwards
 * to onNetworkEvent, and isRequestIdValid checks membership. In the logic shown, the two classes
 * differ only in the object passed on for non-ack events: here a NetworkEvent, there a plain
 * AckEvent.
 */
package com.zalsabex.bars.logic.subscriber;

import com.zalsabex.bars.logic.event.NetworkEvent;
import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.event.bus.network.AckEvent;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;

import java.util.HashSet;

/**
 * Subscribe on main thread
 */
public abstract class BTBarEventUISubscriber extends MainThreadListener {
    /**
     * Request ids awaiting a reply; subclasses share this set and can read or change it.
     */
    protected HashSet<RequestId> mRequestIdSet = new HashSet<RequestId>();
    private BTBarSubscriberCommon.OnEventType mOnEventType;

    public BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType onEventType) {
        mOnEventType = onEventType;
    }

    @Override
    final public void onEvent(Event2 event) {
        if (event instanceof AckEvent) {
            mRequestIdSet.remove(((AckEvent) event).mRequestId);
            onNetworkEvent((AckEvent) event);
        } else {
            // Non-ack events still produce a call, with a NetworkEvent (itself an AckEvent) that
            // holds a fresh id, code -1 and a null payload.
            onNetworkEvent(new NetworkEvent(new RequestId(), -1, null));
            Logger.warn("The event is not Network Event, This should not happen");
        }
    }
    public void addRequestId(RequestId requestId) {
        switch (mOnEventType) {
            case FIRE_FOR_ALL_REQUEST_ID:
                break;
            // One-id mode forgets earlier ids, so only the most recent request counts.
            case FIRE_FOR_ONE_REQUEST_ID:
                mRequestIdSet.clear();
                mRequestIdSet.add(requestId);
                break;
            case FIRE_FOR_MULTIPLE_REQUEST_ID:
                // Multi-id mode keeps adding ids until each is removed by its ack.
                mRequestIdSet.add(requestId);
                break;
            default:
                break;
        }
    }
    public boolean isRequestIdValid(Event2 event) {
        boolean result = false;
        if (event instanceof AckEvent) {
            switch (mOnEventType) {
                case FIRE_FOR_ALL_REQUEST_ID:
                    result = true;
                    break;
                case FIRE_FOR_ONE_REQUEST_ID:
                case FIRE_FOR_MULTIPLE_REQUEST_ID:
                    // Membership test for both the ONE and the MULTIPLE mode; an id already
                    // removed by onEvent no longer matches.
                    result = mRequestIdSet.contains(((AckEvent) event).mRequestId);
                default:
                    break;
            }
        } else {
            Logger.warn("The event is not Network Event, This should not happen");
        }
        return result;
    }
    public abstract void onNetworkEvent(AckEvent event);
}
