/*
 * Runs on the main loop after a share export. It hides the loading operation and passes the stored
 * strings to ChatExporter's share call.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.app.Activity;

import com.veltenex.util.ChatExporter;

final class ShareResultRunnable implements Runnable {
	final ShareTask task;

	final String name;

	final String message;

	ShareResultRunnable(ShareTask task, String name, String message) {
		this.task = task;
		this.name = name;
		this.message = message;
	}

	public final void run() {
		this.task.listener.configView._hideOp();
		Activity activity = this.task.listener.configView.getActivity();
		// The export can finish after the user leaves. Sharing is therefore skipped when the
		// activity is gone or finishing, but the operation is still hidden.
		if(activity != null && !activity.isFinishing()) {
			ChatExporter.shareExport(this.name, activity, this.message);
		}

	}
}
