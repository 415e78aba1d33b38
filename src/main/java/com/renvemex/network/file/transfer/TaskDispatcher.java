/*
 * Single hook to start queued tasks; FileTaskManager implements it by retrying pendingTasks in
 * order.
 */
package com.renvemex.network.file.transfer;

public abstract interface TaskDispatcher {
	
	public abstract void runPendingTasks();
	
}
