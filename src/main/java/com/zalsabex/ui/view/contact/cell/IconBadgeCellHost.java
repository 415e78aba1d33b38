/*
 * Base cell host for a row with an icon, a title and a count badge, backed by IconBadgeCellView.
 * Subclasses supply the content by overriding getTitle, getIconRes and getBadgeCount. onBindData
 * reads those values on each bind and decides whether the badge or the new-item icon is visible.
 */
package com.zalsabex.ui.view.contact.cell;

import android.content.Context;
import android.view.View;

import com.veltenex.chat.ScreenDensity;
import com.veltenex.util.ResourceUtils;

public class IconBadgeCellHost extends ContactCell  {

	/**
	 * 5 dp converted to pixels once, when the class is loaded.
	 */
	protected final static int smallMargin = ScreenDensity.getInstance().dpToPx(5);
	
	@Override
	public boolean isRightView(View convertView) {
		return convertView instanceof IconBadgeCellView;
	}

	@Override
	public View createUI(Context context) {
		return new IconBadgeCellView(this, context);
	}

	@Override
	public void onClick(Context context) {
		super.onClick(context);
	}

	@Override
	public int getItemViewType() {
		return 6;
	}

	public int getIconRes() {
		return 0;
	}

	public String getTitle() {
		return "";
	}

	@Override
	public void onBindData(View convertView) {
		IconBadgeCellView v = (IconBadgeCellView) convertView;
		v.titleView.setText(getTitle());
		v.avatarView.setImageDrawable(ResourceUtils.getDrawable(getIconRes()));
		int badgeCount = getBadgeCount();
		
		// Zero and negative counts hide the badge; the -1 case additionally shows the new icon
		// below, so at most one of the two is visible.
		if (badgeCount > 0) {
			v.badgeView.setVisibility(View.VISIBLE);
			// Counts of 10 or more are capped as text; for example, 3 shows "3" and 12 shows
			// "10+".
			v.badgeView.setText(badgeCount >= 10 ? "10+" : Integer.toString(badgeCount));
		} else {
			v.badgeView.setVisibility(View.GONE);
		}
		
		// -1 marks a "new" item instead of a count
		if (badgeCount == -1) {
			v.newIcon.setVisibility(View.VISIBLE);
		} else {
			v.newIcon.setVisibility(View.GONE);
		}
	}

	protected int getBadgeCount() {
		return 0;
	}
}
