/*
 * Runnable posted to the main loop by DailyLifeSender after a send error; it passes the list of
 * failed item IDs to the session's daily-life service.
 */
package com.veltenex.dailylife;

import com.veltenex.session.bridge.ChatBridge;

import java.util.List;

final class FailedIdsUploadTask
implements Runnable
{
	final DailyLifeSender owner;
	final List failedIds;
	FailedIdsUploadTask(DailyLifeSender owner, List failedIds)
	{
		super();
		this.owner = owner;
		this.failedIds = failedIds;
	}
	public final void run() {
		ChatBridge.getInstance().session.getDailyLifeService().reportFailedItems(this.failedIds);
	}
}
