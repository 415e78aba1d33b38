package com.zalsabex.ui.view.calling.voice;

/**
 * Closes the screen once the hang-up tone has played.
 */
final class DelayedFinishTask
implements Runnable
{
    final BTCallingVoiceView view;

    DelayedFinishTask(BTCallingVoiceView view)
    {
        this.view = view;
    }

    @Override
    public final void run()
    {
        this.view.finishCall();
    }
}
