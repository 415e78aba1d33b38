/*
 * Wraps one event and its listener in a Runnable that delivers the event only if the listener
 * still passes both checks when run.
 */
package com.veltenex.event;

import android.support.annotation.NonNull;

/**
 * Same run-time check as ListenerEventTask without a dispatcher.
 */
final class ValidatedEventTask implements Runnable
{
    private final Event2 requestId;
    private final EventListener listener;

    ValidatedEventTask(@NonNull EventListener el, @NonNull Event2 event)
    {
        requestId = event;
        listener = el;
    }

    @Override
    public final void run()
    {
        // Checked at run time, not on construction, so a listener invalidated after the task was
        // built never receives the event.
        if (listener.isValid() && listener.isRequestIdValid(requestId))
        {
            listener.onEvent(requestId);
        }
    }
}
