/*
 * Menu row used by PopupMenu's dropdown, centered-list and grid builds. It picks the grid or
 * dropdown row layout from menuStyle. After the base bind, it repositions the icon for the style
 * and locale and may add a new badge.
 */
package com.veltenex.ui.control;

import android.view.Gravity;
import android.widget.TextView;

import com.zalsabex.DrawableResourceIds;
import com.zalsabex.Layout2;
import com.zalsabex.R;
import com.veltenex.session.LocaleHelper;
import com.veltenex.util.ConfigLimits;

public final class PopupMenuItemView extends MenuItemView
{
    final PopupMenu owner;
    public PopupMenuItemView(PopupMenu owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    protected final void inflateItemView()
    {
        // called from the super constructor, before owner is assigned
        if (this.parent.menuStyle == 2)
            itemView = parent.inflater.inflate(Layout2.bt_popup_grid_menu_item, null);
        else
            itemView = parent.inflater.inflate(Layout2.bt_popup_dropdown_menu_item, null);
    }

    @Override
    public final void bind(final PopupMenuItem menuItem)
    {
        super.bind(menuItem);
        // The base bind has already set an icon; the calls below replace that placement.
        TextView textView = (TextView) itemView.findViewById(R.id.menuitem_title);
        if (menuItem.iconRes != -999)
        {
            if (this.owner.menuStyle == 2)
            {
                // Grid cells put the icon above a centered title.
                textView.setCompoundDrawablesWithIntrinsicBounds(0, menuItem.iconRes, 0, 0);
                textView.setGravity(Gravity.CENTER);
            }
            else if (LocaleHelper.isPersianLocale())
            {
                // In a Persian locale the icon sits on the right and the new badge on the left;
                // otherwise the sides swap.
                if (menuItem.showNewBadge)
                    textView.setCompoundDrawablesWithIntrinsicBounds(DrawableResourceIds.icon_new_small, 0, menuItem.iconRes, 0);
                else
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, menuItem.iconRes, 0);
            }
            else
            {
                if (menuItem.showNewBadge)
                    textView.setCompoundDrawablesWithIntrinsicBounds(menuItem.iconRes, 0, DrawableResourceIds.icon_new_small, 0);
                else
                    textView.setCompoundDrawablesWithIntrinsicBounds(menuItem.iconRes, 0, 0, 0);
            }
            textView.setCompoundDrawablePadding(ConfigLimits.limit10);
        }

        // Centering applies even to rows without an icon.
        if (this.owner.menuStyle == 1)
        {
            textView.setGravity(Gravity.CENTER);
        }
    }
}
