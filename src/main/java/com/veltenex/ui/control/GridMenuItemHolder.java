/*
 * Inflates one menu item view for a BBGridMenu and fills it from a GridMenuItem. Every item view
 * shares the menu's clickProxy listener; bind sets the title, puts the item's icon above it, and
 * stores item.tag on the view.
 */
package com.veltenex.ui.control;

import android.view.View;
import android.widget.TextView;

import com.zalsabex.Layout2;
import com.zalsabex.R;
import com.veltenex.util.ResourceUtils;

final class GridMenuItemHolder 
{
	private View itemView;
	final BBGridMenu owner;
	public GridMenuItemHolder(final BBGridMenu owner)
	{
		this.owner = owner;
		itemView = owner.inflater.inflate(Layout2.popup_horizontal_menu_item_view, null);
		itemView.setOnClickListener(owner.clickProxy);
	}
	
	public final void bind(final GridMenuItem item)
	{
		if (itemView != null) {
			final TextView menuItemTextView = (TextView)itemView.findViewById(R.id.textView);
			menuItemTextView.setText(item.title);
			menuItemTextView.setCompoundDrawablesWithIntrinsicBounds(null, ResourceUtils.getDrawable(item.iconId), null, null);
			itemView.setTag(item.tag);
		}
	}
	
	public final View getView()
	{
		return itemView;
	}
}
