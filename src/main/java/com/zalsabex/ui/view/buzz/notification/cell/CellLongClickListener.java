/*
 * Long-pressing a notification cell opens a fullscreen popup with a single delete item, and the
 * selection is reported to the cell's menuListener.
 */
package com.zalsabex.ui.view.buzz.notification.cell;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.control.PopupMenu;

final class CellLongClickListener implements View.OnLongClickListener {
    final NotificationCell owner;

    CellLongClickListener(final NotificationCell cell) {
        owner = cell;
    }

    @Override
    public final boolean onLongClick(final View view) {
        PopupMenu menu = new PopupMenu(view.getContext());
        // menuListener is a CellMenuListener, so choosing the item fires this cell's notification
        // id for deletion.
        menu.setCallback(owner.menuListener);
        menu.addItemWithIcon(R.string.label_delete, -999, 101);
        menu.buildFullscreenLayout();
        menu.showAt(view);
        // Returning true reports the long click as consumed.
        return true;
    }
}
