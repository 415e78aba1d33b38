/*
 * Contract between an event bus and a listener: delivery, thread choice, validity and per-event
 * filtering.
 */
package com.veltenex.event;

public interface EventListener
{
    public void onEvent(Event2 event);

    public ThreadOption getOption();

    public boolean isValid();

    public void onRegister();

    public void onDismiss();

    public boolean isRequestIdValid(Event2 event);
}
