/*
 * Clears the activity's pending back-press flag, so a second press counts only while the flag is
 * still set.
 */
package com.zalsabex.ui.view.calling.voice;

final class BackPressResetTask
implements Runnable
{
    final BTCallingVoiceActivity activity;

    BackPressResetTask(BTCallingVoiceActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        this.activity.backPressPending = false;
    }
}
