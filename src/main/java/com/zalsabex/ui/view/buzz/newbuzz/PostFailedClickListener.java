/*
 * A click on a failed-post row fires the chat bridge detail notifier with the item id captured
 * when this listener was created.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import android.view.View;

import com.veltenex.session.bridge.ChatBridge;

final class PostFailedClickListener implements View.OnClickListener {
	final PostFailedAdapter adapter;
	final long itemId;

	PostFailedClickListener(PostFailedAdapter postFailedAdapter, long itemId) {
		super();
		this.adapter = postFailedAdapter;
		this.itemId = itemId;
	}

	@Override
	public final void onClick(View v) {
		ChatBridge.getInstance().notifiers.getDetailNotifier().fire(Long.valueOf(itemId));
	}
}
