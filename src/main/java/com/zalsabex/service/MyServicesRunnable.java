/*
 * Background task that hands the service list and its Version to BuddyCache and then posts
 * "on_pa_list_arrived".
 */
package com.zalsabex.service;

import Service.S2C.MyServicesResult;

import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.model.RequestId;
import com.veltenex.p.buddy.BuddyCache;

final class MyServicesRunnable implements Runnable {
	
	final MyServicesResult result;
	final MyServicesResultProcessor owner;

	MyServicesRunnable(final MyServicesResultProcessor owner, final MyServicesResult result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public final void run() {
		BuddyCache.getInstance().onServiceInfoList(result.services, result.Version);
		// The event carries a RequestId only when the result's id is present and differs from
		// MyServicesResult.DEFAULT_REQUESTID. Otherwise an empty Event2 is posted. In both cases
		// the cache has already been updated.
		if(result.RequestId != null && !result.RequestId.equals(MyServicesResult.DEFAULT_REQUESTID))
		{
			RequestId requestId = new RequestId(result.RequestId.longValue());
			Event2 event = new Event2(requestId);
			EventBus2.getInstance().post("on_pa_list_arrived", event);
		}
		else
		{
			final Event2 event = new Event2();
			EventBus2.getInstance().post("on_pa_list_arrived", event);
		}
	}
}
