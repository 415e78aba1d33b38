package com.zalsabex.ui.view.buddy.selection;

import android.content.Context;

import com.zalsabex.R;
import com.veltenex.ui.base.BBBaseCloseActionListView;
import com.veltenex.util.ResourceUtils;

public class BTBuddySelectionView extends BBBaseCloseActionListView {

	public BTBuddySelectionView(Context context) {
		super(context);
	}

	@Override
	public void onViewInit() {
		super.onViewInit();
		
		m_actionBar.setTitle(ResourceUtils.getString(R.string.text_select_contacts_for_sharing));
		m_host = new BuddySelectionController();
		m_host.attach(m_view, this);
		m_actionBar.showSearchView();
		m_actionBar.setQueryChangedListener(m_host);
		m_actionBar.setSearchListener(m_host);
	}
}
