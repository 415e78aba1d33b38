package com.zalsabex.ui.view.calling.voice;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

/**
 * The server confirmed this side's accept: the call is connected.
 */
final class LocalAcceptListener
extends MainThreadListener
{
    final BTCallingVoiceView view;

    LocalAcceptListener(BTCallingVoiceView view)
    {
        this.view = view;
    }

    @Override
    public final void onEvent(Event2 event)
    {
        this.view.setCallStatus(4);
    }
}
