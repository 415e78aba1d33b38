package com.veltenex.ui.control;

import android.net.Uri;

/**
 * Calls decodeAndStoreCover with the Uri captured at construction, on whichever thread runs it.
 */
final class CoverUriRunnable implements Runnable
{
	final BBCoverControl coverControl;

	final Uri uri;

	CoverUriRunnable(BBCoverControl coverControl, Uri uri)
	{
		this.coverControl = coverControl;
		this.uri = uri;
	}

	@Override
	public final void run()
	{
		coverControl.decodeAndStoreCover(this.uri);
	}
}
