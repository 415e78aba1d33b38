/*
 * Base listener that asks for delivery on the main thread. It is valid while its register count is
 * above its dismiss count, and it accepts every event.
 */
package com.veltenex.event;

public abstract class MainThreadListener implements EventListener
{
    /**
     * Goes up on each register and down on each dismiss. A value of zero or below makes isValid
     * false, so queued events are dropped.
     */
    private int mReferenceCount = 0;

    @Override
    public ThreadOption getOption()
    {
        return ThreadOption.MAIN_THREAD;
    }

    @Override
    public void onRegister()
    {
        mReferenceCount++;
    }

    @Override
    public void onDismiss()
    {
        mReferenceCount--;
    }

    @Override
    public boolean isValid()
    {
        return mReferenceCount > 0;
    }

    @Override
    public boolean isRequestIdValid(Event2 event)
    {
        // Accepts every event; subclasses can override this to filter.
        return true;
    }
}
