/*
 * Action handler keyed on a boolean: true shows the invisible state, false restarts loading, and
 * either way the adapter's items are reset.
 */
package com.zalsabex.ui.view.lookaround;

import com.veltenex.event.ActionHandler;

final class LocationEnabledListener implements ActionHandler
{
    
    final BTLookAroundView  view;
    
    LocationEnabledListener(final BTLookAroundView view)
    {
        this.view = view;
    }
    
    @Override
    public final void fire(final Object o)
    {
        // The payload is cast to Boolean and unboxed, so a null payload throws.
        if ((Boolean) o)
        {
            view.showInvisibleState();
        }
        else
        {
            view.startLoading();
        }
        view.adapter.resetItems();
    }
}
