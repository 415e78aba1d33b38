package com.zalsabex.ui.view.contact.model;

import com.veltenex.bean.BBBuddyIdInfo;

/**
 * A buddy under the "online" header.
 */
public final class OnlineBuddyItem extends BuddyItem {

	public OnlineBuddyItem(BBBuddyIdInfo buddyInfo) {
		super(buddyInfo);
	}

	@Override
	public final String getItemType() {
		return "online_buddy_i";
	}
}
