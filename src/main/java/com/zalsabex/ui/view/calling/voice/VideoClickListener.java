package com.zalsabex.ui.view.calling.voice;

import android.view.View;

/**
 * The app has no video call screen, so the call screen's layout holds no video button and this
 * listener is never reached; a click would leave the voice call as it is.
 */
final class VideoClickListener
implements View.OnClickListener
{
    final BTCallingVoiceView view;

    VideoClickListener(BTCallingVoiceView view)
    {
        this.view = view;
    }

    @Override
    public final void onClick(View v)
    {
    }
}
