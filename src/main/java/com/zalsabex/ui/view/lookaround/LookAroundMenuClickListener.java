/*
 * Menu handler that maps the selected index to a screen: 0 opens the radar activity and 1 opens
 * the flip activity.
 */
package com.zalsabex.ui.view.lookaround;

import com.zalsabex.ui.view.buddy.add.radar.BTBuddyRadarActivity;
import com.zalsabex.ui.view.buddy.flip.BTBuddyFlipActivity;
import com.veltenex.ui.control.MenuItemSelectionListener;
import com.veltenex.util.Logger;

final class LookAroundMenuClickListener implements MenuItemSelectionListener
{
    
    final BTLookAroundView  view;
    
    LookAroundMenuClickListener(final BTLookAroundView view)
    {
        this.view = view;
    }
    
    @Override
    public final void onMenuItemClick(final Object o)
    {
        // The payload is cast to Integer; a null or non-Integer payload throws, and any other
        // index only logs an error.
        switch ((Integer) o)
        {
        case 0:
            BTBuddyRadarActivity.start(view.getContext());
            break;
        case 1:
            view.startActivity(BTBuddyFlipActivity.class);
            break;
        default:
            Logger.error("Invalid option - BTRecentChatView");
            break;
        }
    }
}
