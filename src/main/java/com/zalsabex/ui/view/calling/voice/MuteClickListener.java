package com.zalsabex.ui.view.calling.voice;

import android.view.View;

/**
 * Mutes or unmutes the microphone.
 */
final class MuteClickListener
implements View.OnClickListener
{
    final BTCallingVoiceView view;

    MuteClickListener(BTCallingVoiceView view)
    {
        this.view = view;
    }

    @Override
    public final void onClick(View v)
    {
        this.view.toggleMute();
    }
}
