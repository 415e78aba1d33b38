package com.zalsabex.ui.view.calling.voice;

import com.zalsabex.R;
import com.veltenex.loop.MainLoop;
import com.veltenex.util.ViewUtils;

/**
 * Shows the seconds the call has lasted as mm:ss, once a second, counting on from callStartTime.
 */
final class DurationTicker
implements Runnable
{
    final BTCallingVoiceView view;

    DurationTicker(BTCallingVoiceView view)
    {
        this.view = view;
    }

    @Override
    public final void run()
    {
        int seconds = this.view.callStartTime++;
        ViewUtils.setText(this.view, R.id.lb_duration, String.format("%02d:%02d", seconds / 60, seconds % 60));
        MainLoop.getInstance().postDelayed(this, 1000);
    }
}
