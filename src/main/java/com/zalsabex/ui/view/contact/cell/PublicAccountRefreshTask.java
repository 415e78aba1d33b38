/*
 * Callback that PublicAccountCellHost hands to AvatarManager.requestUserInfo; when run, it
 * rewrites the name and avatar of a public account row from the info AvatarManager now holds.
 */
package com.zalsabex.ui.view.contact.cell;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.session.AvatarManager;

final class PublicAccountRefreshTask implements Runnable {

    final PublicAccountCellHost host;

    final PublicAccountCellView view;

    final Integer userId;

    PublicAccountRefreshTask(PublicAccountCellHost host, PublicAccountCellView view, Integer userId) {
        super();
        this.host = host;
        this.view = view;
        this.userId = userId;
    }

    @Override
    public final void run() {
        // the view may have been reused for another account meanwhile
        if (view.getTag() == null || !view.getTag().equals(userId)) {
            // For example, a task created for user 7 does nothing if the view has since been
            // rebound and tagged 9.
            return;
        }
        final BBUserInfo userInfo = AvatarManager.getInstance().getUserInfo(userId);
        view.nameView.setText(userInfo.getDisplayName());
        view.avatarView.setPublicAvatarType(userInfo.isService());
        view.avatarView.setAvatarId(AvatarManager.getInstance().getUserInfo(userInfo.getUserId()).getAvatar());
    }
}
