/*
 * Handles the choice made in a recent-session popup menu. Tag 1 deletes the session whose id the
 * presenter holds in queryText, and any other tag is only logged.
 */
package com.zalsabex.ui.view.recent;

import android.text.TextUtils;

import com.veltenex.ui.control.MenuItemSelectionListener;
import com.veltenex.util.Logger;

final class RecentMenuClickListener implements MenuItemSelectionListener
{
    final RecentChatPresenter host;

    RecentMenuClickListener(RecentChatPresenter presenter)
    {
        host = presenter;
    }

    @Override
    public final void onMenuItemClick(Object object)
    {
        // The menu tag is unboxed from Integer. A non-Integer tag throws ClassCastException and a
        // null tag throws NullPointerException. An empty queryText skips the delete.
        switch ((Integer)object) {
            case 1: {
                if (!TextUtils.isEmpty(host.queryText)) {
                    host.deleteRecentSession(host.queryText, true);
                }
                break;
            }
            default: {
                Logger.log("Invalid option - BTRecentChatViewHost");
                break;
            }
        }
    }
}
