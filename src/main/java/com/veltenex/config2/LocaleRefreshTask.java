/*
 * Fires the chat session manager's refresh event with a null argument; AppContext.refreshLocale
 * posts it to the main loop.
 */
package com.veltenex.config2;

import com.veltenex.session.chat.ChatSessionManager;

final class LocaleRefreshTask implements Runnable {
	final AppContext owner;
	
	LocaleRefreshTask(AppContext appContext) {
		owner = appContext;
	}
	
	@Override
    public final void run() {
        ChatSessionManager.getInstance().getRefreshEvent().fire((Object) null);
    }
}
