/*
 * Sets the call view to status 8, which closes it, on any remote reject event, without checking
 * which user it names.
 */
package com.zalsabex.ui.view.calling.voice;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

final class RemoteRejectListener
extends MainThreadListener
{
    final BTCallingVoiceView view;

    RemoteRejectListener(BTCallingVoiceView view)
    {
        this.view = view;
    }

    @Override
    public final void onEvent(Event2 event)
    {
        this.view.setCallStatus(8);
    }
}
