/*
 * Background step of the chat export: reads the user's display name, builds the export text for
 * that user id, and posts both to the main loop so the UI work runs there.
 */
package com.zalsabex.ui.view.chat.buddy;

import com.veltenex.loop.MainLoop;
import com.veltenex.session.AvatarManager;
import com.veltenex.util.ChatExporter;

/**
*
* @package: com.zalsabex.ui.view.chat.buddy
* @file: ChatExportTask.java
*
*/
final class ChatExportTask implements Runnable {

	final ChatExportClickListener parent;
	
	ChatExportTask(ChatExportClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
        String userName = AvatarManager.getInstance().getUserInfo(parent.view.userId).getDisplayName();
        String chatSummary = ChatExporter.exportBuddyChat(parent.view.userId, userName);
        MainLoop.getInstance().post(new ChatExportResultTask(this, chatSummary, userName));
    }
}
