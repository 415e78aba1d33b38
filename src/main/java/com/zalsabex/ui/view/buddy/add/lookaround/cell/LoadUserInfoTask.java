/*
 * Background task posted by LookAroundUserItemHost.onBindData. It asks AvatarManager for a user's
 * info and hands a UserInfoFetchCallback wrapping itself, so the owner, user id and row view stay
 * reachable once the info arrives.
 */
package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import android.view.View;

import com.veltenex.session.AvatarManager;

final class LoadUserInfoTask implements Runnable {
    final int userId;
    final View itemView;
    final LookAroundUserItemHost owner;

    LoadUserInfoTask(LookAroundUserItemHost owner, int userId, View itemView) {
        this.owner = owner;
        this.userId = userId;
        this.itemView = itemView;
    }

    @Override
    public final void run() {
        AvatarManager.getInstance().requestUserInfo(userId, new UserInfoFetchCallback(this));
    }
}
