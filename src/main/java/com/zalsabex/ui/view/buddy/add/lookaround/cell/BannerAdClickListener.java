package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import android.view.View;

import com.zalsabex.gameapi.GameAPI;

/**
 * A banner advertises a game: a click opens that game in the game center.
 */
final class BannerAdClickListener implements View.OnClickListener
{
    final BTBannerAdItemHost owner;

    BannerAdClickListener(final BTBannerAdItemHost owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view)
    {
        new GameAPI().navigateToGame(view.getContext(), owner.getData().getGameId(), null);
    }
}
