package com.zalsabex.ui.view.calling.voice;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

/**
 * The buddies' online list is reset when the connection drops, which ends the call.
 */
final class OnlineListListener
extends MainThreadListener
{
    final BTCallingVoiceView view;

    OnlineListListener(BTCallingVoiceView view)
    {
        this.view = view;
    }

    @Override
    public final void onEvent(Event2 event)
    {
        this.view.hangUp();
    }
}
