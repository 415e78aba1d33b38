/*
 * Responds to the call switch event: a call that is not outgoing is ended as status 5, while an
 * outgoing one is declined through the manager and closed as status 6.
 */
package com.zalsabex.ui.view.calling.voice;

import com.veltenex.event.ActionHandler;
import com.veltenex.voice.VoiceCallManager;

final class CallToggleListener
implements ActionHandler
{
    final BTCallingVoiceView view;

    CallToggleListener(BTCallingVoiceView view)
    {
        this.view = view;
    }

    @Override
    public final void fire(Object data)
    {
        if (!VoiceCallManager.getInstance().isOutgoing())
        {
            this.view.endCall();
            return;
        }
        VoiceCallManager.getInstance().onLocalDecline();
        this.view.setCallStatus(6);
    }
}
