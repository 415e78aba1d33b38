package com.zalsabex.ui.view.calling.voice;

import android.view.View;

/**
 * Turns the speaker on or off.
 */
final class SpeakerClickListener
implements View.OnClickListener
{
    final BTCallingVoiceView view;

    SpeakerClickListener(BTCallingVoiceView view)
    {
        this.view = view;
    }

    @Override
    public final void onClick(View v)
    {
        this.view.toggleSpeaker();
    }
}
