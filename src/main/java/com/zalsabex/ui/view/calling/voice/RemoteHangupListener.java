/*
 * Sets the call view to status 7 on any remote hang-up event, without checking which user the
 * event concerns.
 */
package com.zalsabex.ui.view.calling.voice;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

final class RemoteHangupListener
extends MainThreadListener
{
    final BTCallingVoiceView view;

    RemoteHangupListener(BTCallingVoiceView view)
    {
        this.view = view;
    }

    @Override
    public final void onEvent(Event2 event)
    {
        this.view.setCallStatus(7);
    }
}
