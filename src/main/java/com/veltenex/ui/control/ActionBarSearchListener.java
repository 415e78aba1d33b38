/*
 * Toggles the action bar's TaskCallback view on search mode changes: mode 0 shows it, mode 1
 * removes it from layout, and other modes do nothing.
 */
package com.veltenex.ui.control;

import android.view.View;

final class ActionBarSearchListener implements SearchModeListener
{
	final BBActionBar actionBar;

	ActionBarSearchListener(BBActionBar actionBar)
	{
		this.actionBar = actionBar;
	}

	@Override
	public final void onSearchModeChange(int paramInt)
	{
		switch (paramInt)
		{
			case 0:
				this.actionBar.TaskCallback.setVisibility(View.VISIBLE);
				break;
			case 1:
				this.actionBar.TaskCallback.setVisibility(View.GONE);
		    	break;
		}
	}
}
