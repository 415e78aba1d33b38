/*
 * Receives the response to the profile-photo query and hands it, together with this callback, to a
 * ProfilePhotosTask posted on the background executor, so the parsing does not run on the calling
 * thread.
 */
package com.zalsabex.facebook;

import com.veltenex.loop.BackgroundExecutor;
import com.facebook.Request;
import com.facebook.Response;

final class PhotoRequestCallback implements Request.Callback {
	final FacebookSession owner;
	final Runnable parent;

	PhotoRequestCallback(FacebookSession owner, Runnable parent) {
		this.owner = owner;
		this.parent = parent;
	}

	@Override
	public final void onCompleted(Response response) {
		BackgroundExecutor.getInstance().post(new ProfilePhotosTask(this, response));
	}
}
