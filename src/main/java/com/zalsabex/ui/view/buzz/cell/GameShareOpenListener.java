/*
 * Click handler for a shared-link row's info tag; it opens the game through the URL-sharing path
 * and passes only the game id.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.view.View;

import com.zalsabex.game.data.GameData;

final class GameShareOpenListener implements View.OnClickListener {

    final BBDLGameShareCallback callback;
    final GameData data;
    
    GameShareOpenListener(BBDLGameShareCallback callback, GameData data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        callback.owner.gameApi.goToGameFromUrlSharing(callback.owner.getContext(), data.getGameId());
    }

}
