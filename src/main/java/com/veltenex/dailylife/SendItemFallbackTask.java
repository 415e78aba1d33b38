/*
 * Posted to the main loop for item types 6 and 8. Its run method sends the item through
 * ItemSendDispatcher with 0, the same call SendItemTask makes, so the two classes behave alike.
 */
package com.veltenex.dailylife;

import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;
import com.veltenex.model.RequestId;

final class SendItemFallbackTask
implements Runnable
{
	final DailyLifeSender owner;
	final RequestId requestId;
	final BBDailyLifeItemInfo item;
	SendItemFallbackTask(DailyLifeSender owner, RequestId requestId, BBDailyLifeItemInfo item)
	{
		this.owner = owner;
		this.item = item;
		this.requestId = requestId;
	}
	public final void run() {
		ItemSendDispatcher.getInstance().send(this.requestId, this.item, 0);
	}
}
