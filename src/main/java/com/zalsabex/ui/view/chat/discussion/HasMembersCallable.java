/*
 * Reports whether avatar URLs can be loaded for the config view's session.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.veltenex.cache.AvatarUrls;

import java.util.concurrent.Callable;

final class HasMembersCallable implements Callable<Boolean> {
	final BTDiscussionConfigView configView;

	HasMembersCallable(BTDiscussionConfigView configView) {
		this.configView = configView;
	}

	public final Boolean call() {
		// Returns true only when the list is non-empty, so an empty list gives false.
		return Boolean.valueOf(AvatarUrls.loadImages(this.configView.sessionId).size() > 0);
	}
}
