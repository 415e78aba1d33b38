/*
 * Asks Google Play services for the pending intent that resolves the stored error code and sends
 * it from the cell's activity with request code 1121. When no intent exists, it shows an error
 * toast.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.app.PendingIntent;
import android.view.View;

import com.zalsabex.R;
import com.veltenex.prefs.ToastManager;
import com.veltenex.util.Logger;
import com.google.android.gms.common.GooglePlayServicesUtil;

final class GooglePlayServiceInstallListener implements View.OnClickListener
{
	final int errorCode;
	final BuzzLocationOffCell cell;
	
	GooglePlayServiceInstallListener(final BuzzLocationOffCell cell, final int error)
	{
		this.cell = cell;
		errorCode = error;
	}

	@Override
	public final void onClick(View v)
	{
		try
		{
			final PendingIntent pi = GooglePlayServicesUtil.getErrorPendingIntent(
					errorCode, cell.getActivity(), 1121);
			
			if (pi != null)
			{
				pi.send();
			}
			else
			{
				ToastManager.showToastResource(R.string.label_google_play_service_error);
			}
		}
		catch (PendingIntent.CanceledException e)
		{
			// A cancelled intent is only logged, and the user sees no toast in that case.
			Logger.logException(e);
		}
	}
}
