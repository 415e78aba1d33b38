/*
 * Runnable that reads the user info AvatarManager holds for the loader's user id, stores it on the
 * loader's row host, and redraws that row via updateView.
 */
package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.session.AvatarManager;

final class ApplyUserInfoTask implements Runnable {
    final UserInfoFetchCallback fetchTask;

    ApplyUserInfoTask(UserInfoFetchCallback fetchTask) {
        this.fetchTask = fetchTask;
    }

    @Override
    public final void run() {
        BBUserInfo userInfo = AvatarManager.getInstance().getUserInfo(fetchTask.loader.userId);
        // This must be set before updateView runs, because updateView reads owner.userInfo and
        // shows only placeholder content while it is null.
        fetchTask.loader.owner.userInfo = userInfo;
        fetchTask.loader.owner.updateView(fetchTask.loader.itemView, fetchTask.loader.userId);
    }
}
