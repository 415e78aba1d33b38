/*
 * Posted to the main loop for item types 3, 5 and 7 that have media; its run method passes the
 * stored request ID and item to ItemSendDispatcher with 0.
 */
package com.veltenex.dailylife;

import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;
import com.veltenex.model.RequestId;

final class SendItemTask
implements Runnable
{
	final DailyLifeSender owner;
	final RequestId requestId;
	final BBDailyLifeItemInfo item;
	SendItemTask(DailyLifeSender owner, RequestId requestId, BBDailyLifeItemInfo item)
	{
		super();
		this.owner = owner;
		this.item = item;
		this.requestId = requestId;
	}
	public final void run() {
		ItemSendDispatcher.getInstance().send(this.requestId, this.item, 0);
	}
}
