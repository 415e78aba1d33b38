/*
 * Moves the call view to the connected status 4 when a remote accept event arrives for the view's
 * own partner; null events and events about other users are ignored.
 */
package com.zalsabex.ui.view.calling.voice;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.voice.CallInfo;

final class RemoteAcceptListener
extends MainThreadListener
{
    final BTCallingVoiceView view;

    RemoteAcceptListener(BTCallingVoiceView view)
    {
        this.view = view;
    }

    @Override
    public final void onEvent(Event2 event)
    {
        if (event != null && ((CallInfo)event.data).userId == this.view.userId)
        {
            this.view.setCallStatus(4);
        }
    }
}
