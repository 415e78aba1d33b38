/*
 * Click handler that shows a loading indicator, then runs ChatExportTask on the background
 * executor. That task posts ChatExportResultTask to the main loop, which hides the indicator and
 * shares the export.
 */
package com.zalsabex.ui.view.chat.buddy;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.util.ResourceUtils;

/**
*
* @package: com.zalsabex.ui.view.chat.buddy
* @file: ChatExportClickListener.java
*
*/
final class ChatExportClickListener implements View.OnClickListener {

	final BTBuddyChatConfigView view;
	
	ChatExportClickListener(BTBuddyChatConfigView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
        view._displayOp(ResourceUtils.getString(R.string.loading), false);
        BackgroundExecutor.getInstance().post(new ChatExportTask(this));
    }
}
