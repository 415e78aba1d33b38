/*
 * Controller behind the discussion list. It builds the DiscussionSection and its adapter. On a row
 * click it returns the chosen discussion id and the back-to-browser flag to the caller in a
 * RESULT_OK intent, then closes the screen.
 */
package com.zalsabex.ui.view.chat.create.discussion;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalsabex.ui.view.buzz.circle.group.GroupListItem;
import com.veltenex.ui.base.ListViewController;
import android.app.Activity;

final class DiscussionListHost extends ListViewController {

	final BTDiscussionListView listView;

	public DiscussionListHost(BTDiscussionListView view) {
		super();
		listView = view;

		// The section is created before the adapter because the adapter's _getSection reads
		// m_section.
		m_section = new DiscussionSection(view);

		m_adapter = new DiscussionListAdapter(this);
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes the section directly; every row must be a GroupListItem or the
		// cast fails.
		GroupListItem item = (GroupListItem) this.m_section.getItem(position);
		long discussionId = item.getData().getIdValue();

		Intent intent = new Intent();
		// The caller receives the id under "group_id" and the flag under "result_back_to_browser".
		intent.putExtra("group_id", discussionId);
		intent.putExtra("result_back_to_browser", listView.backToBrowser);
		// The result has to be set before finishActivity runs, or Android does not deliver it to
		// the caller.
		listView.getActivity().setResult(Activity.RESULT_OK, intent);

		listView.finishActivity();
	}

}
