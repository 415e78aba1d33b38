/*
 * Runnable used as the success step of an upload callback; when run it posts a DeferredSendTask to
 * the main loop, which then sends the stored item through ItemSendDispatcher.
 */
package com.veltenex.dailylife;

import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;
import com.veltenex.loop.MainLoop;
import com.veltenex.model.RequestId;

final class ChainedSendTask
implements Runnable
{
	final DailyLifeSender owner;
	final RequestId requestId;
	final BBDailyLifeItemInfo item;
	ChainedSendTask(DailyLifeSender owner2, RequestId requestId2, BBDailyLifeItemInfo item2)
	{
		super();
		this.owner = owner2;
		this.requestId = requestId2;
		this.item = item2;
	}
	public final void run() {
		MainLoop.getInstance().post(new DeferredSendTask(this));
	}
}
