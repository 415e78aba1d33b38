/*
 * Base listener that can be called on any thread. It is valid while it has been registered more
 * times than dismissed, and it accepts every request id.
 */
package com.veltenex.event;

public abstract class AnyThreadListener implements EventListener
{
    /**
     * Goes up on each register and down on each dismiss. More dismisses than registers make it
     * negative, and the listener stays invalid until enough registers bring it back above zero.
     */
    private int mReferenceCount = 0;

    @Override
    public ThreadOption getOption()
    {
        return ThreadOption.ANY_THREAD;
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
    public boolean isRequestIdValid(Event2 requestId)
    {
        // Accepts every event; subclasses can override this to filter.
        return true;
    }
}
