package com.zalsabex.ui.view.buzz.cell;

import android.app.Dialog;
import android.view.View;

import com.zalsabex.R;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.veltenex.prefs.ToastManager;

/**
 * Lets Google Play services resolve its error (e.g. sign in) in its own dialog.
 */
final class GooglePlayServiceResolveListener implements View.OnClickListener
{
	final BuzzLocationOffCell cell;
	final int errorCode;

	GooglePlayServiceResolveListener(final BuzzLocationOffCell cell, final int error)
	{
		this.cell = cell;
		errorCode = error;
	}

	@Override
	public final void onClick(View v)
	{
		Dialog dialog = GooglePlayServicesUtil.getErrorDialog(errorCode, cell.getActivity(), 1121);
		if (dialog != null)
		{
			dialog.show();
		}
		else
		{
			ToastManager.showToastResource(R.string.label_google_play_service_error);
		}
	}
}
