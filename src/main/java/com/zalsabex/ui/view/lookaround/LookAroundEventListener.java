/*
 * Main-thread event listener that reloads the adapter's items on each event it receives, ignoring
 * the event's content.
 */
package com.zalsabex.ui.view.lookaround;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

final class LookAroundEventListener extends MainThreadListener
{
    
    final BTLookAroundView  view;
    
    LookAroundEventListener(final BTLookAroundView view)
    {
        super();
        this.view = view;
    }
    
    @Override
    public final void onEvent(final Event2 event)
    {
        // Skipped while the adapter is null.
        if (view.adapter != null)
        {
            view.adapter.reloadItems();
        }
    }
}
