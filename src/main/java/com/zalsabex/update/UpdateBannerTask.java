/*
 * Shows the owner's reminder dialog with the given view, posted to the main loop by
 * showNewReleaseReminder.
 */
package com.zalsabex.update;

import android.view.View;

final class UpdateBannerTask implements Runnable
{
    final AppUpdateManager owner;
    final View view;

    UpdateBannerTask(AppUpdateManager owner, View view)
    {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void run()
    {
        owner.reminderDialog.show(view);
    }
}
