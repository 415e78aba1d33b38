/*
 * Cancelable task that, when it runs, shows error 4098 on the look-around view and logs that the
 * location lookup timed out.
 */
package com.zalsabex.ui.view.lookaround;

import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.Logger;

final class LocationTimeoutTask extends CancelableRunnable
{
    
    final BTLookAroundView  view;
    
    LocationTimeoutTask(final BTLookAroundView view)
    {
        super();
        this.view = view;
    }
    
    @Override
    protected final void start()
    {
        BTLookAroundView.showError(view, 4098);
        Logger.info("Get other location timed out!");
    }
}
