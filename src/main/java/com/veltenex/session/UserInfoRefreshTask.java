package com.veltenex.session;

import com.veltenex.bean.BBUserInfo;

final class UserInfoRefreshTask implements Runnable {

final ChatManager manager;
final int userId;

UserInfoRefreshTask(final ChatManager manager, int userIDtype) {
	this.manager = manager;
	this.userId = userIDtype;
}

@Override
public void run() {
	BBUserInfo newUser = AvatarManager.getInstance().getCachedUserInfo(userId);
	if (null == newUser || newUser.getVersion() == 0) {
		return;
	}
	if (newUser.isService()) {
		UnreadCountManager.getInstance().incrementUnread("pa." + userId);
	} else {
		UnreadCountManager.getInstance().incrementUnread("buddy." + userId);
	}
}
}
