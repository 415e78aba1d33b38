package com.veltenex.ui.base;

import android.content.Context;
import android.view.View;

import com.veltenex.ui.control.MenuItemSelectionListener;
import com.veltenex.ui.control.PopupMenu;

/**
 * A closable screen with a menu button in its action bar that opens a popup menu.
 */
public abstract class BBBaseCloseActionViewWithPopupMenu extends BBBaseCloseActionView {
    /** Hands a picked item's id to onPopupMenuItemClicked. */
    protected final MenuItemSelectionListener menuCallback = new PopupMenuItemClickListener(this);

    public BBBaseCloseActionViewWithPopupMenu(Context context) {
        super(context);
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        addOptionButton();
    }

    protected void addOptionButton() {
        _addActionButton(new PopupMenuAction(this));
    }

    protected void showPopupMenu(Context context, View anchor) {
        PopupMenu popupMenu = new PopupMenu(context);
        popupMenu.setCallback(menuCallback);
        initPopupMenuUI(popupMenu);
        popupMenu.buildDropdownLayout();
        popupMenu.showWithGravity(anchor);
    }

    protected abstract void initPopupMenuUI(PopupMenu popupMenu);

    protected abstract void onPopupMenuItemClicked(int id);
}
