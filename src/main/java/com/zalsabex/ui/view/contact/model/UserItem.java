/*
 * Contact list item that wraps a user's info object as given, tagged "user_i" through getItemType.
 */
package com.zalsabex.ui.view.contact.model;

import com.veltenex.bean.BBUserInfo;

public final class UserItem extends ContactItem {
	private BBUserInfo userInfo;
	
	public UserItem(BBUserInfo userInfo) {
		this.userInfo = userInfo;
	}
	
	@Override
	public final String getItemType() {
		return "user_i";
	}
	
	public final BBUserInfo getUserInfo() {
		return userInfo;
	}
}
