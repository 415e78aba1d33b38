/*
 * Callback that LikeConfirmBox passes to AvatarManager.requestUserInfo. When it runs, it reads the
 * cached user info and updates the avatar control, but only while the popup is still showing.
 */
package com.veltenex.ui.control;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.session.AvatarManager;
import com.veltenex.ui.base.BasePopupHolder;

final class AvatarRefreshTask implements Runnable {
    private BBAvatarControl2 avatarControl;
    private int userId;
    private BasePopupHolder popup;

    AvatarRefreshTask(BBAvatarControl2 avatarControl, int userId, BasePopupHolder popup) {
        this.avatarControl = avatarControl;
        this.userId = userId;
        this.popup = popup;
    }

    @Override
    public final void run() {
        BBUserInfo userInfo = AvatarManager.getInstance().getCachedUserInfo(this.userId);
        // Does nothing when the info is not cached yet or the box has been dismissed.
        if (userInfo != null && this.popup.isShowing()) {
            this.avatarControl.setAvatarId(userInfo.getAvatar());
        }
    }
}
