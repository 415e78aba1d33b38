package com.zalsabex.ui.view.buzz.cell;

import android.view.View;

/**
 * Asks the lists to load again after the location could not be found.
 */
final class BuzzTryAgainClickListener implements View.OnClickListener
{
	final BuzzLocationOffCell cell;

	BuzzTryAgainClickListener(final BuzzLocationOffCell cell)
	{
		this.cell = cell;
	}

	@Override
	public final void onClick(View v)
	{
		BuzzLocationOffCell.fireRefreshList();
	}
}
