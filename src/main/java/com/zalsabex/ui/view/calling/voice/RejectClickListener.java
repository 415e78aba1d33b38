package com.zalsabex.ui.view.calling.voice;

import android.view.View;

/**
 * The user declines the call coming in.
 */
final class RejectClickListener
implements View.OnClickListener
{
    final BTCallingVoiceView view;

    RejectClickListener(BTCallingVoiceView view)
    {
        this.view = view;
    }

    @Override
    public final void onClick(View v)
    {
        this.view.rejectCall();
        this.view.setCallStatus(6);
    }
}
