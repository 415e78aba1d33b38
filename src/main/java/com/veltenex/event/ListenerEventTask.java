/*
 * Delivers one event to one listener when run. Validity and the event filter are checked at run
 * time, not when the task is posted.
 */
package com.veltenex.event;

final class ListenerEventTask implements Runnable
{
    final EventBus2 dispatcher;
    final EventListener listener;
    final Event2 requestId;

    ListenerEventTask(EventBus2 dispatcher, EventListener listener, Event2 requestId)
    {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.requestId = requestId;
    }

    @Override
    public final void run()
    {
        // A listener dismissed after the task was posted gets nothing, because its count is no
        // longer above zero when the task runs.
        if (listener.isValid() && listener.isRequestIdValid(requestId))
        {
            listener.onEvent(requestId);
        }
    }
}
