package com.zalsabex.ui.view.contact.model;

import com.veltenex.bean.BBBuddyIdInfo;

/**
 * A buddy added lately, under the "new contacts" separator.
 */
public final class NewBuddyItem extends BuddyItem {

	public NewBuddyItem(BBBuddyIdInfo buddyInfo) {
		super(buddyInfo);
	}

	@Override
	public final String getItemType() {
		return "newBuddy_i";
	}
}
