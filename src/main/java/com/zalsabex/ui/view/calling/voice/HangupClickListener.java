package com.zalsabex.ui.view.calling.voice;

import android.view.View;

/**
 * Hangs up a connected call, cancels one still ringing out, and closes the screen after a busy
 * answer (the manager has already ended that call).
 */
final class HangupClickListener
implements View.OnClickListener
{
    final BTCallingVoiceView view;

    HangupClickListener(BTCallingVoiceView view)
    {
        this.view = view;
    }

    @Override
    public final void onClick(View v)
    {
        if (this.view.callStatus == 4)
        {
            this.view.endCall();
        }
        else if (this.view.callStatus == 9)
        {
            this.view.finishCall();
        }
        else
        {
            this.view.cancelCall();
        }
    }
}
