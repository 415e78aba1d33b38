/*
 * One popup menu row: the constructor inflates a row view through the overridable inflateItemView.
 * bind then fills that view from a PopupMenuItem and wires its click to the menu's callback.
 */
package com.veltenex.ui.control;

import android.view.View;
import android.widget.TextView;

import com.zalsabex.Layout2;
import com.zalsabex.R;
import com.veltenex.session.LocaleHelper;
import com.veltenex.util.ViewUtils;

public class MenuItemView
{
    final PopupMenu parent;
    protected View itemView;

    public MenuItemView(final PopupMenu owner)
    {
        parent = owner;
        // This runs before any subclass constructor body, so overrides may use parent but not
        // their own fields.
        inflateItemView();
    }

    protected void inflateItemView()
    {
        if (this.parent.noDivider)
            itemView = parent.inflater.inflate(Layout2.bt_popup_fullscreen_menu_item_no_divider, null);
        else
            itemView = parent.inflater.inflate(Layout2.bt_popup_fullscreen_menu_item, null);
    }

    public void bind(PopupMenuItem menuItem)
    {
        if (itemView != null)
        {
            ViewUtils.setText(itemView, R.id.menuitem_title, menuItem.title);

            // -999 means no icon. In a Persian locale the icon goes to the right of the title,
            // otherwise to the left.
            if (menuItem.iconRes != -999)
            {
                TextView textView = (TextView) itemView.findViewById(R.id.menuitem_title);
                if (LocaleHelper.isPersianLocale())
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, menuItem.iconRes, 0);
                else textView.setCompoundDrawablesWithIntrinsicBounds(menuItem.iconRes, 0, 0, 0);
            }

            // The tag rides on the view so that the click listener can read it back.
            itemView.setTag(menuItem.tag);
            itemView.setOnClickListener(new MenuItemViewClickListener(this));
        }
    }

    public final View getView()
    {
        return itemView;
    }
}
