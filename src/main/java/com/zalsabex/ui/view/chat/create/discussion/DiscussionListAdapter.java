/*
 * Adapter that takes its rows from the host's DiscussionSection and its context from the host
 * view's activity.
 */
package com.zalsabex.ui.view.chat.create.discussion;

import android.content.Context;

import com.zalsabex.ui.view.buzz.circle.group.GroupListItem;
import com.veltenex.ui.base.Section;
import com.veltenex.ui.base.SectionAdapter;

final class DiscussionListAdapter
		extends SectionAdapter<GroupListItem> {
	final DiscussionListHost host;

	DiscussionListAdapter(DiscussionListHost host) {
		this.host = host;
	}

	@Override
	protected final Section<GroupListItem> _getSection() {
		return host.m_section;
	}

	@Override
	protected final Context _getContext() {
		return host._getHostView().getActivity();
	}

	@Override
	public final int getViewTypeCount() {
		// Android requires every getItemViewType result to fall in 0 to 4 for row recycling to
		// work.
		return 5;
	}
}
