/*
 * Shows the busy state, status 9, when a remote busy event names this view's partner; null events
 * and other users' events change nothing.
 */
package com.zalsabex.ui.view.calling.voice;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.voice.CallInfo;

final class RemoteBusyListener
extends MainThreadListener
{
    final BTCallingVoiceView view;

    RemoteBusyListener(BTCallingVoiceView view)
    {
        this.view = view;
    }

    @Override
    public final void onEvent(Event2 event)
    {
        if (event != null && ((CallInfo)event.data).userId == this.view.userId)
        {
            this.view.setCallStatus(9);
        }
    }
}
