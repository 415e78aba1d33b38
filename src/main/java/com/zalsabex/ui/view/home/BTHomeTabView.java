package com.zalsabex.ui.view.home;

import android.content.Context;

import com.veltenex.ui.base.BBBaseActivityView;
import com.veltenex.ui.control.BBActionBar;

/**
 * A tab of the home screen. The home screen owns the one action bar and hands it to the tab being
 * shown, which sets its title and items; each time the tab is shown, onShow runs. Tabs initialise
 * themselves when built, as they are not an activity's content view.
 */
public abstract class BTHomeTabView extends BBBaseActivityView
{
    /**
     * Whether the tab is shown among the home tabs, where it tells of a lost connection.
     */
    protected final boolean hasNetworkListeners;

    public BTHomeTabView(Context context, boolean inTab)
    {
        super(context);
        hasNetworkListeners = inTab;
    }

    /**
     * Clears what the tab shown before put in the bar.
     */
    public void setupActionBar(BBActionBar actionBar)
    {
        actionBar.cancelSearch();
        actionBar.removeAllItems();
    }

    protected void onShow()
    {
    }

    @Override
    public void onShowView()
    {
        super.onShowView();
        onShow();
    }
}
