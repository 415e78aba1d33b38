/*
 * Sends a tapped row's tag to the menu's weakly held callback when both exist, and always closes
 * the menu afterwards.
 */
package com.veltenex.ui.control;

import android.view.View;

final class MenuItemViewClickListener implements View.OnClickListener{

    final MenuItemView owner;
    MenuItemViewClickListener(MenuItemView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v)
    {
        if (v.getTag()!=null && owner.parent.callback!=null && owner.parent.callback.get()!=null){
            owner.parent.callback.get().onMenuItemClick(v.getTag());
        }
        owner.parent.dismiss();
    }

}
