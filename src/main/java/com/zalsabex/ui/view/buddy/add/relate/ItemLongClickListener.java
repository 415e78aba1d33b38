/*
 * On a long press, shows a fullscreen popup menu whose single delete item is bound to the pressed
 * row.
 */
package com.zalsabex.ui.view.buddy.add.relate;

import android.view.View;
import android.widget.AdapterView;

import com.zalsabex.R;
import com.veltenex.ui.control.PopupMenu;

final class ItemLongClickListener implements AdapterView.OnItemLongClickListener{

    final BTBuddyRelateView owner;

    ItemLongClickListener(BTBuddyRelateView owner){
        this.owner = owner;
    }

    public final boolean onItemLongClick(final AdapterView<?> adapterView, final View view, final int position, long id)
    {
        final PopupMenu menu = new PopupMenu(owner.getContext());
        // The listener keeps the row position and is stored on the owner.
        owner.menuListener = new DeleteMenuItemListener(owner, position);
        menu.setCallback(owner.menuListener);
        menu.addItemWithIcon(R.string.label_delete, R.drawable.new_chat_icon_dark, 1);
        menu.buildFullscreenLayout();
        menu.showAt(this.owner);
        // Returning true consumes the long press, so the normal item click does not also fire.
        return true;
    }
}
