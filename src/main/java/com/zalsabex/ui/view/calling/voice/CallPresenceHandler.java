package com.zalsabex.ui.view.calling.voice;

import com.veltenex.event.ActionHandler;
import com.veltenex.voice.VoiceCallManager;

/**
 * The call went unanswered until the manager's timeout: an outgoing call is cancelled, an incoming
 * one declined; either way the screen closes.
 */
final class CallPresenceHandler
implements ActionHandler
{
    final BTCallingVoiceView view;

    CallPresenceHandler(BTCallingVoiceView view)
    {
        this.view = view;
    }

    @Override
    public final void fire(Object data)
    {
        if (VoiceCallManager.getInstance().isOutgoing())
        {
            this.view.cancelCall();
            return;
        }
        this.view.rejectCall();
        this.view.setCallStatus(6);
    }
}
