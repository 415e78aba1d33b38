/*
 * Cell base that opens a full-screen popup menu at a given anchor. Subclasses add items in
 * buildMenu and receive the chosen item's code in onMenuAction.
 */
package com.zalsabex.ui.view.contact.cell;

import android.content.Context;
import android.view.View;

import com.veltenex.ui.control.MenuItemSelectionListener;
import com.veltenex.ui.control.PopupMenu;

public abstract class MenuCell extends ContactCell {
	@Override
	public final void bindView(Context context, View anchorView) {
		// A new menu is built on every call.
		PopupMenu menu = new PopupMenu(context);
		menu.setCallback(menuListener);
		this.buildMenu(menu);
		menu.buildFullscreenLayout();
		menu.showAt(anchorView);
	}

	protected abstract void buildMenu(PopupMenu menu);
	protected abstract void onMenuAction(int action);

	private MenuItemSelectionListener menuListener = new MenuItemSelectionListener() {

		@Override
		public final void onMenuItemClick(Object action) {
			// Every item a subclass adds must carry an Integer action, because it is cast here.
			int cmd = (Integer) action;
			onMenuAction(cmd);
		}
	};
}
