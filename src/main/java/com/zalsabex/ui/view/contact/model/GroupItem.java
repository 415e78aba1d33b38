/*
 * Contact list item that wraps a discussion group holder as given, tagged "group_i" through
 * getItemType.
 */
package com.zalsabex.ui.view.contact.model;

import com.veltenex.discussion.DiscussionHolder;

public final class GroupItem extends ContactItem {
	private DiscussionHolder group;
	
	public GroupItem(DiscussionHolder group) {
		this.group = group;
	}
	
	public final DiscussionHolder getGroup() {
		return group;
	}
	
	@Override
	public final String getItemType() {
		return "group_i";
	}
}
