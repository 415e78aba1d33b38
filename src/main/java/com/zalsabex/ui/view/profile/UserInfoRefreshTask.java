package com.zalsabex.ui.view.profile;

/**
 * The user's profile has come from the server: the screen shows it.
 */
final class UserInfoRefreshTask implements Runnable {
    private final BTUserInfoView view;

    UserInfoRefreshTask(BTUserInfoView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.showUser();
    }
}
