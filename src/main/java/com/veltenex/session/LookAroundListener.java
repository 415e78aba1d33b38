/*
 * Deletes stored geo info older than three days, once, the first time its onStop runs; onStart
 * does nothing, and the manager creates it and schedules it.
 */
package com.veltenex.session;

import com.veltenex.util.TimeUtil;
import com.veltenex.orm.main.UserDatabaseManager;

final class LookAroundListener implements LifecycleListener
{
    private boolean pendingCleanup;
    final LookAroundManager owner;
    
    LookAroundListener(final LookAroundManager owner)
    {
        super();
        this.owner = owner;
        this.pendingCleanup = true;
    }
    
    @Override
    public final void onStart()
    {
    }
    
    @Override
    public final void onStop()
    {
        if (this.pendingCleanup)
        {
            this.pendingCleanup = false;
            // The cutoff is in seconds. It is the current time minus 259,200,000 ms (72 hours),
            // divided by 1000. Clearing the flag first means that later stops delete nothing.
            final long before3Days = (TimeUtil.currentTimeMillis() - 259200000L) / 1000L;
            UserDatabaseManager.getInstance().deleteOldGeoInfo(before3Days);
        }
    }
}
