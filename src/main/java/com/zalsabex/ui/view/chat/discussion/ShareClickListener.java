/*
 * Shares the discussion's exported chat on click. A loading operation is shown and the export runs
 * on the background executor.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.util.ResourceUtils;

final class ShareClickListener implements View.OnClickListener {
	final BTDiscussionConfigView configView;

	ShareClickListener(BTDiscussionConfigView configView) {
		this.configView = configView;
	}

	public final void onClick(View view) {
		// ShareResultRunnable hides this operation once the export finishes.
		this.configView._displayOp(ResourceUtils.getString(R.string.loading), false);
		BackgroundExecutor.getInstance().execute(new ShareTask(this));
	}
}
