/*
 * Base for an operation on one Facebook user. The user is given through setUser and the success
 * and failure actions through the constructor. Subclasses supply execute, which should run after
 * setUser.
 */
package com.zalsabex.d.friends;

import com.zalsabex.facebook.FacebookUser;

public abstract class UserTask {

	protected Runnable onSuccess;
	protected Runnable onFailure;
	protected FacebookUser user;

	public UserTask(Runnable onAdd, Runnable onFailure) {
		this.onSuccess = onAdd;
		this.onFailure = onFailure;
	}

	public final Runnable getOnFailure() {
		return this.onFailure;
	}

	public final void setUser(FacebookUser fbuser) {
		this.user = fbuser;
	}

	public abstract void execute();
}
