package com.ixtefen.android.gpns.logic;

import android.content.Context;

import com.ixtefen.android.gpns.BaseService;
import com.ixtefen.android.gpns.util.GpnsServiceUtils;

/**
 * For devices that may stop the service: the connection runs as usual and a schedule starts the
 * service again after it was stopped.
 */
public final class ServiceLogic
{
	private final Context context;

	public ServiceLogic(final Context context)
	{
		this.context = context;
	}

	public final void start()
	{
		GpnsServiceUtils.scheduleRestart(context);
		BaseService.getLogicController().start();
	}
}
