/*
 * Handles the result of the /me request. A null user posts the task's failure runnable to the main
 * loop. Otherwise the user is wrapped, stored on the task and executed on the calling thread. A
 * null task ignores both outcomes.
 */
package com.zalsabex.facebook;

import com.zalsabex.d.friends.UserTask;
import com.veltenex.loop.MainLoop;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.model.GraphUser;

final class MeRequestCallback implements Request.GraphUserCallback {
	final UserTask callback;

	MeRequestCallback(UserTask callback) {
		this.callback = callback;
	}

	@Override
	public final void onCompleted(GraphUser user, Response response) {
		if (user == null) {
			if (callback != null) {
				MainLoop.getInstance().post(callback.getOnFailure());
			}
		}

        else
		if (callback != null) {
			callback.setUser(new FacebookUser(user));
			callback.execute();
		}
	}
}
