package com.zalsabex.facebook;

import com.zalsabex.d.friends.FriendListTask;

/**
 * Runs once the friends permission is granted: asks for the friend list again, now allowed.
 */
final class FriendListPermissionCallback implements Runnable {
	final FriendListTask task;

	FriendListPermissionCallback(FriendListTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		FacebookSession.fetchFriends(task, null);
	}
}
