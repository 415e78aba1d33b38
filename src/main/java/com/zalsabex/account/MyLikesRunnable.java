/*
 * Background task that applies a parsed MyLikesResponse through AvatarManager.updateLikes, so
 * MyLikesProcessor can hand the update to BackgroundExecutor.
 */
package com.zalsabex.account;

import Auth.Buddy.S2C.MyLikesResponse;

import com.veltenex.session.AvatarManager;

final class MyLikesRunnable implements Runnable {
	final MyLikesProcessor owner;
	final MyLikesResponse response;
	
	MyLikesRunnable(final MyLikesProcessor owner, final MyLikesResponse response) {
		this.owner = owner;
		this.response = response;
	}
	
	@Override
	public final void run() {
		AvatarManager.getInstance().updateLikes(response);
	}
}
