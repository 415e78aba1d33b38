/*
 * Runnable that asks AvatarManager for a user's info and hands the reply to a BBDLUserInfoCallback
 * tied to this task.
 */
package com.zalsabex.ui.view.buzz.cell;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.session.AvatarManager;

final class BBDLFetchUserTask implements Runnable {
    final BBDLBaseDailyItemView view;
    final BBUserInfo userInfo;

    BBDLFetchUserTask(BBDLBaseDailyItemView view, BBUserInfo userInfo) {
        this.view = view;
        this.userInfo = userInfo;
    }

    @Override
    public void run() {
        // A null user id is sent as 0, since unboxing null would throw.
        int userId = (this.userInfo.getUserId() != null ? this.userInfo.getUserId() : 0);
        AvatarManager.getInstance().requestUserInfo(userId, new BBDLUserInfoCallback(this));
    }
}
