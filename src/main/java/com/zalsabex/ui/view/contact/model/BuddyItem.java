package com.zalsabex.ui.view.contact.model;

import com.veltenex.bean.BBBuddyIdInfo;

/**
 * A buddy in the A-Z part of the contact list.
 */
public class BuddyItem extends ContactItem {
	private final BBBuddyIdInfo buddyInfo;

	public BuddyItem(BBBuddyIdInfo buddyInfo) {
		this.buddyInfo = buddyInfo;
	}

	public final BBBuddyIdInfo getBuddyIdInfo() {
		return buddyInfo;
	}

	public final BBBuddyIdInfo getBuddyInfo() {
		return buddyInfo;
	}

	@Override
	public String getItemType() {
		return "buddy_i";
	}
}
