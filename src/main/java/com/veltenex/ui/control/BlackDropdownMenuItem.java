/*
 * A dropdown menu row that inflates a black, padded row layout. When an item has an icon, it draws
 * the icon at the left of the title with a gap of limit10.
 */
package com.veltenex.ui.control;

import android.widget.TextView;

import com.zalsabex.Layout2;
import com.zalsabex.R;
import com.veltenex.util.ConfigLimits;

final class BlackDropdownMenuItem extends MenuItemView {

	final PublicAvatarMenu owner;
	public BlackDropdownMenuItem(final PublicAvatarMenu owner) {
		super(owner);
		this.owner = owner;
	}

	@Override
	protected final void inflateItemView(){
		// called from the super constructor, before owner is assigned
		itemView = parent.inflater.inflate(Layout2.bt_popup_dropdown_menu_item_black_padding, null);
	}

	@Override
	public final void bind(PopupMenuItem menuItem){
		super.bind(menuItem);

		TextView textView = (TextView)itemView.findViewById(R.id.menuitem_title);
		if (menuItem.iconRes!=-999){
			// This runs after super.bind, so the left placement replaces the right-side icon that
			// the base class sets in a Persian locale.
			textView.setCompoundDrawablesWithIntrinsicBounds(menuItem.iconRes, 0, 0,0 );
			textView.setCompoundDrawablePadding(ConfigLimits.limit10);
		}
	}
}
