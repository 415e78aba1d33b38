package com.veltenex.ui.control.menu;

import android.view.View;

final class InlineMenuClickListener implements View.OnClickListener
{
    final BTInlineMenuView menu;

    InlineMenuClickListener(BTInlineMenuView menu)
    {
        this.menu = menu;
    }

    @Override
    public final void onClick(View view)
    {
        if (menu.callback != null)
        {
            menu.callback.onItemClick(view.getTag());
        }
    }
}
