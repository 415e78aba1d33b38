/*
 * List screen for choosing a discussion group. onViewInit sets the action bar title and attaches a
 * DiscussionListHost. The backToBrowser flag set by the caller is returned in the selection
 * result.
 */
package com.zalsabex.ui.view.chat.create.discussion;

import android.content.Context;

import com.zalsabex.R;
import com.veltenex.ui.base.BBBaseCloseActionListView;
import com.veltenex.util.ResourceUtils;

public class BTDiscussionListView extends BBBaseCloseActionListView {
	/**
	 * DiscussionListHost reads this flag on a row click, so setIsBackToBrowser must be called
	 * before then to take effect.
	 */
	boolean backToBrowser = false;

	public BTDiscussionListView(Context context) {
		super(context);
	}

	@Override
	public void onViewInit() {
		super.onViewInit();
		m_actionBar.setTitle(ResourceUtils.getString(R.string.label_group_select));
		m_host = new DiscussionListHost(this);
		m_host.attach(m_view, this);
	}

	public void setIsBackToBrowser( boolean back) {
		this.backToBrowser = back;
	}
}
