/*
 * Main-thread event listener that ends a pending load: it runs _hideOp, cancels the location
 * timeout, then shows the invisible state or error 4098 depending on the privacy flag.
 */
package com.zalsabex.ui.view.lookaround;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.loop.MainLoop;
import com.veltenex.session.PrivacyLocation;

final class ReloadEventListener extends MainThreadListener
{
    
    final BTLookAroundView  view;
    
    ReloadEventListener(final BTLookAroundView view)
    {
        super();
        this.view = view;
    }
    
    @Override
    public final void onEvent(final Event2 event)
    {
        view._hideOp();
        // Removing the timeout first keeps it from showing the same error again later.
        MainLoop.getInstance().removeCallbacks(view.locationTimeoutTask);
        if (PrivacyLocation.getInstance()._getBoolean("invisible", false))
        {
            view.showInvisibleState();
        }
        else
        {
            BTLookAroundView.showError(view, 4098);
        }
    }
}
