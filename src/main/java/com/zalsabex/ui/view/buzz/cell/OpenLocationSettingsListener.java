/*
 * Opens the system location source settings from the cell's activity. When no app handles that
 * intent, it logs the error and shows a settings-not-found toast instead of crashing.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.zalsabex.R;
import com.veltenex.prefs.ToastManager;
import com.veltenex.util.Logger;

final class OpenLocationSettingsListener implements View.OnClickListener
{
	final BuzzLocationOffCell cell;
	
	OpenLocationSettingsListener(final BuzzLocationOffCell cell)
	{
		this.cell = cell;
	}

	@Override
	public final void onClick(View v)
	{
		try
		{
			// getActivity needs the cell to have been bound first, because it reads the bound
			// view.
			cell.getActivity().startActivity(new Intent(
				Settings.ACTION_LOCATION_SOURCE_SETTINGS));
		}
		catch (ActivityNotFoundException e)
		{
			Logger.logException(e);
			ToastManager.showToastResource(R.string.hud_location_settings_not_found);
		}
	}
}
