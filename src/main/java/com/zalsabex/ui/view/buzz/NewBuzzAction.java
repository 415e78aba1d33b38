package com.zalsabex.ui.view.buzz;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.control.BadgeItem;

final class NewBuzzAction extends BadgeItem 
{
    final BTBuzzView owner;
    
    NewBuzzAction(BTBuzzView host)
    {
        super();
        owner = host;
    }

    @Override
    public final int getDrawable()
    {
        return R.drawable.new_post_icon;
    }

    @Override
    public final void doAction(View v)
    {
        owner.newBuzzMenu.showComposeMenu(v, owner.getContext(), owner.tabView.getSelectedIndex());
    }
}
