/*
 * Handles a pick in the gender filter menu. The item tag must be an Integer, and the radar
 * restarts only when the menu is not flagged as showing and RadarManager accepts the new filter by
 * returning true.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import com.zalsabex.features.RadarManager;
import com.veltenex.ui.control.MenuItemSelectionListener;
import com.veltenex.util.Logger;

final class FilterMenuListener implements MenuItemSelectionListener
{
    final BTBuddyRadarView radarView;

    FilterMenuListener(BTBuddyRadarView view)
    {
        super();
        radarView = view;
    }

    @Override
    public final void onMenuItemClick(Object obj)
    {
        int gender = ((Integer)obj).intValue();
        if (!radarView.menuShowing && RadarManager.getInstance().setGenderFilter(gender)) {
            Logger.d("start radar due to filter changed");
            radarView.startRadar();
        }
    }


}
