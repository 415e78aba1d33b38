package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import android.view.View;

import com.zalsabex.ui.view.profile.BTUserInfoActivity;

/**
 * Opens the profile of the row's user, found through look-around (source 2).
 */
final class UserItemClickListener implements View.OnClickListener
{
    final LookAroundUserItemHost owner;

    UserItemClickListener(final LookAroundUserItemHost owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view)
    {
        BTUserInfoActivity.start(view.getContext(), owner.getData().getUserId(), 2);
    }
}
