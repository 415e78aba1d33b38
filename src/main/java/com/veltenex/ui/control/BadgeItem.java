/*
 * Turns a stored count into badge text for subclasses, which supply the drawable and the tap
 * action.
 */
package com.veltenex.ui.control;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.util.ResourceUtils;

public abstract class BadgeItem 
{
	public abstract int getDrawable();
	
	public abstract void doAction(final View badgeView);

	// badge number properties
	private int mBadgeCount = 0;
	
	protected int getBadgeCountMax() {
		return 10;
	}
	
	public void setBadgeCount(final int badgeCount) {
		mBadgeCount = badgeCount;
	}
	
	/**
	 * Null means no badge; with the cap of 10, a count of 11 gives the formatted cap string and 7
	 * gives "7".
	 */
	public String getBadgeString() {
		if (mBadgeCount<=0) {
			return null;
		} else if (mBadgeCount>getBadgeCountMax()) {
			return ResourceUtils.getFormattedString(R.string.notification_max_plus, getBadgeCountMax());
		} else {
			return String.valueOf(mBadgeCount);
		}
	}
}
