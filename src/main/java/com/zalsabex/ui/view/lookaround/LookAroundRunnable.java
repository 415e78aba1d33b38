/*
 * Runnable wrapper that calls checkLocationAndLoad on the view, so the check can be handed to
 * anything that runs a Runnable.
 */
package com.zalsabex.ui.view.lookaround;

final class LookAroundRunnable implements Runnable
{
    
    final BTLookAroundView  view;
    
    LookAroundRunnable(final BTLookAroundView view)
    {
        this.view = view;
    }
    
    @Override
    public final void run()
    {
        BTLookAroundView.checkLocationAndLoad(view);
    }
}
