/*
 * Sets the location privacy flag to true, then fires REFRESH_LIST through BuzzLocationOffCell so
 * the list can be rebuilt with location turned on.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.view.View;

import com.veltenex.session.PrivacyLocation;

final class EnableLocationClickListener implements View.OnClickListener
{
	final BuzzLocationOffCell cell;
	
	EnableLocationClickListener(final BuzzLocationOffCell cell)
	{
		this.cell = cell;
	}

	@Override
	public final void onClick(View v)
	{
		PrivacyLocation.getInstance()._setBoolean("location", true);
		BuzzLocationOffCell.fireRefreshList();
	}
}
