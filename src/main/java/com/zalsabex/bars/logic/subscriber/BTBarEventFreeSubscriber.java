/*
 * Base for listeners that take network acks on any thread and track which request ids they still
 * await. Callers register ids with addRequestId, whose effect depends on the OnEventType chosen at
 * construction. onEvent drops the acked id from the shared set and hands the event to
 * onNetworkEvent. isRequestIdValid answers whether an event's id is wanted.
 */
package com.zalsabex.bars.logic.subscriber;

import com.veltenex.event.Event2;
import com.veltenex.event.AnyThreadListener;
import com.veltenex.event.bus.network.AckEvent;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;

import java.util.HashSet;

/**
 * No need to subscribe on main thread
 */
public abstract class BTBarEventFreeSubscriber extends AnyThreadListener {
    /**
     * Ids still awaited; this set is never filled in FIRE_FOR_ALL_REQUEST_ID mode.
     */
    protected HashSet<RequestId> mRequestIdSet = new HashSet<RequestId>();
    private BTBarSubscriberCommon.OnEventType mOnEventType;

    public BTBarEventFreeSubscriber(BTBarSubscriberCommon.OnEventType onEventType) {
        mOnEventType = onEventType;
    }

    @Override
    final public void onEvent(Event2 event) {
        if (event instanceof AckEvent) {
            mRequestIdSet.remove(((AckEvent) event).mRequestId);
            onNetworkEvent((AckEvent) event);
        } else {
            // Any other event still reaches onNetworkEvent, as an AckEvent with a fresh RequestId
            // and code -1.
            onNetworkEvent(new AckEvent(new RequestId(), -1));
            Logger.warn("The event is not Network Event, This should not happen");
        }
    }

    public void addRequestId(RequestId requestId) {
        switch (mOnEventType) {
            case FIRE_FOR_ALL_REQUEST_ID:
                break;
            case FIRE_FOR_ONE_REQUEST_ID:
                // Replacing the set keeps only the latest id: adding A and then B leaves {B}.
                mRequestIdSet.clear();
                mRequestIdSet.add(requestId);
                break;
            case FIRE_FOR_MULTIPLE_REQUEST_ID:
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
                // Every AckEvent matches here; a non-ack event never matches in any mode.
                case FIRE_FOR_ALL_REQUEST_ID:
                    result = true;
                    break;
                case FIRE_FOR_ONE_REQUEST_ID:
                case FIRE_FOR_MULTIPLE_REQUEST_ID:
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
