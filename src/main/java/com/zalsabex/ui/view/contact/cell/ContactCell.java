package com.zalsabex.ui.view.contact.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.contact.model.ContactItem;
import com.veltenex.ui.base.BBBaseListItem;

/**
 * A row of the contact lists. The cells build their views in code (createUI); a tap runs onClick,
 * a long press bindView (the row's popup menu), and cells with an inline menu show and hide it.
 */
public abstract class ContactCell extends BBBaseListItem<ContactItem> {

	@Override
	protected int _getViewResId() {
		return 0;
	}

	public void onClick(Context context) {
	}

	public void bindView(Context context, View anchorView) {
	}

	public void showMenu(View anchorView, Context context) {
	}

	public void hideMenu(View anchorView) {
	}
}
