package com.zalsabex.ui.view.contact.cell;

import android.content.Context;
import android.view.View;

/**
 * The footer that tells how many buddies there are.
 */
public final class ContactCountCell extends ContactCell {
	final int count;

	public ContactCountCell(int count) {
		this.count = count;
	}

	@Override
	public final boolean isRightView(View view) {
		return view instanceof ContactCountView && ((ContactCountView) view).item.count == count;
	}

	@Override
	public final View createUI(Context context) {
		return new ContactCountView(this, context);
	}

	@Override
	public final int getItemViewType() {
		return 8;
	}

	@Override
	public final void onBindData(View view) {
	}
}
