/*
 * Opens the system location source settings from the cell's activity, the same action as
 * OpenLocationSettingsListener. BuzzLocationOffCell installs it for code 4102.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.zalsabex.R;
import com.veltenex.prefs.ToastManager;
import com.veltenex.util.Logger;

final class OpenLocationSettingsRetryListener implements View.OnClickListener
{
	final BuzzLocationOffCell cell;
	
	OpenLocationSettingsRetryListener(final BuzzLocationOffCell cell)
	{
		this.cell = cell;
	}

	@Override
	public final void onClick(View v)
	{
		try
		{
			cell.getActivity().startActivity(new Intent(
				Settings.ACTION_LOCATION_SOURCE_SETTINGS));
		}
		catch (ActivityNotFoundException e)
		{
			// A missing settings activity ends in a logged error and a toast rather than a crash.
			Logger.logException(e);
			ToastManager.showToastResource(R.string.hud_location_settings_not_found);
		}
	}
}
