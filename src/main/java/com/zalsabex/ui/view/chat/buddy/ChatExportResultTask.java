/*
 * Main-loop step of the chat export: hides the loading indicator and shares the exported text
 * under the display name while the activity is still usable.
 */
package com.zalsabex.ui.view.chat.buddy;

import android.app.Activity;

import com.veltenex.util.ChatExporter;

final class ChatExportResultTask implements Runnable {

	final ChatExportTask parent;
	final String shareText;
	final String displayName;
	
	ChatExportResultTask(ChatExportTask parent, String shareText, String displayName) {
		this.parent = parent;
		this.shareText = shareText;
		this.displayName = displayName;
	}
	
	@Override
	public final void run() {
        // The indicator is hidden before the activity check, so it is cleared even when sharing is
        // skipped.
        parent.parent.view._hideOp();
        Activity activity = parent.parent.view.getActivity();
        if (activity == null || activity.isFinishing()) {
            return; // Activity no longer valid, don't continue
        }
        ChatExporter.shareExport(shareText, activity, displayName);
    }
}
