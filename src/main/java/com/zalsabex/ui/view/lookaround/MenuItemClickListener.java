/*
 * Applies a gender picked from the look-around menu. The item object must be an Integer gender
 * code; a gender different from the current one clears the search cursor. The filter is updated
 * with 0 and 100 as the other two arguments, and loading starts only when updateFilter returns
 * true.
 */
package com.zalsabex.ui.view.lookaround;

import com.veltenex.session.LookAroundManager;
import com.veltenex.ui.control.MenuItemSelectionListener;

final class MenuItemClickListener implements MenuItemSelectionListener
{
    final BTLookAroundView view;
    
    MenuItemClickListener(final BTLookAroundView view) {
        this.view = view;
    }
    
    @Override
    public final void onMenuItemClick(final Object o) {
        final int intValue = (Integer)o;
        if (intValue != this.view.gender) {
            this.view.searchCursor = null;
        }
        if (LookAroundManager.getInstance().updateFilter(intValue, 0, 100)) {
            this.view.startLoading();
        }
    }
}
