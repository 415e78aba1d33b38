package com.veltenex.config2;

import com.veltenex.session.buddy.BuddyListManager;

/**
 * Fires the buddy list refresh event with a null argument after a locale change.
 */
final class LocaleRefreshTask implements Runnable {
	final AppContext owner;
	
	LocaleRefreshTask(AppContext appContext) {
		owner = appContext;
	}
	
	@Override
    public final void run() {
        BuddyListManager.getInstance().getRefreshEvent().fire((Object) null);
    }
}
