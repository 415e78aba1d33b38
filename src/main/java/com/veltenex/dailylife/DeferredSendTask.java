/*
 * Posted by ChainedSendTask; sends that task's request ID and item through ItemSendDispatcher on
 * the main loop.
 */
package com.veltenex.dailylife;

final class DeferredSendTask
implements Runnable
{
	final ChainedSendTask parent;
	DeferredSendTask(ChainedSendTask parent)
	{
		super();
		this.parent = parent;
	}
	public final void run() {
		ItemSendDispatcher.getInstance().send(this.parent.requestId, this.parent.item, 0);
	}
}
