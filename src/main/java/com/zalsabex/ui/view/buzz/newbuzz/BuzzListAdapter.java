/*
 * Feeds list rows from the controller's adapter field, which serves as the ListDataSource. View
 * types and stable ids are both read per position from that same source, so they stay in step with
 * the rows.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import android.content.Context;

import com.veltenex.ui.base.BaseListAdapter;
import com.veltenex.ui.base.ListDataSource;

final class BuzzListAdapter extends BaseListAdapter {
	final BuzzListController controller;

	public BuzzListAdapter(BuzzListController buzzListController, Context context) {
		super(context);
		this.controller = buzzListController;
	}

	@Override
	protected final ListDataSource getDataSource() {
	    return this.controller.adapter;
	}

	@Override
	public final int getItemViewType(int position) {
	    return this.controller.adapter.getItemAt(position).getItemViewType();
	}

	@Override
	public final long getItemId(int position) {
	    return this.controller.adapter.getItemIdAt(position);
	}
}
