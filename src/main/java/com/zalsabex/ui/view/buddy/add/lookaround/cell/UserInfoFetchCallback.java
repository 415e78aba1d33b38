package com.zalsabex.ui.view.buddy.add.lookaround.cell;

/**
 * Runs once the user's info is stored; ApplyUserInfoTask then shows it on the row.
 */
final class UserInfoFetchCallback implements Runnable
{
    final LoadUserInfoTask loader;

    UserInfoFetchCallback(final LoadUserInfoTask loader)
    {
        this.loader = loader;
    }

    @Override
    public final void run()
    {
        new ApplyUserInfoTask(this).run();
    }
}
