package com.zalsabex.ui.view.calling.voice;

import android.view.View;

import com.veltenex.voice.VoiceCallManager;

/**
 * The user takes the call: the accept goes to the caller, and the server's confirmation
 * connects it.
 */
final class AcceptClickListener
implements View.OnClickListener
{
    final BTCallingVoiceView view;

    AcceptClickListener(BTCallingVoiceView view)
    {
        this.view = view;
    }

    @Override
    public final void onClick(View v)
    {
        VoiceCallManager.getInstance().cancelOutgoing();
    }
}
