/*
 * Wraps the buzz tabs in a closable action view. Once the base view has inflated
 * bt_buzz_tab_layout, onViewInit titles the action bar and binds a BuzzTabAdapter to the tab view.
 * It then refreshes the tab view and adds an indicator sized to the adapter's tab count.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import android.content.Context;

import com.zalsabex.R;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.ixtefen.android.uikit.tab.GTabView;

public class BTBuzzTabView extends BBBaseCloseActionView {
	private GTabView tabView;

	public BTBuzzTabView(Context context) {
		super(context);
	}

	@Override
	protected int _getContentViewId() {
	    return R.layout.bt_buzz_tab_layout;
	}

	@Override
	public void onViewInit() {
		super.onViewInit();

		m_actionBar.setTitle("Buzz");

		tabView = (GTabView) findViewById(R.id.tab_view);
        BuzzTabAdapter adapter = new BuzzTabAdapter();

        tabView.setAdapter(adapter);

        tabView.refresh();

        tabView.setTabIndicator(new TabIndicator(adapter.getTabCount()));
	}

	@Override
	public void onShowView() {
	    // Do nothing
	}

	@Override
	public void onHideView() {
		// Do nothing
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
