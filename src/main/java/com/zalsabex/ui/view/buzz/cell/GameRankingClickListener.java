/*
 * Click handler for a game-media row's ranking tag; it opens the ranking for the game in the reply
 * that created this handler.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.view.View;

import com.zalsabex.game.data.GameData;

final class GameRankingClickListener implements View.OnClickListener {

    final BBDLGameInfoCallback callback;
    final GameData data;
    
    GameRankingClickListener(BBDLGameInfoCallback callback, GameData data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        callback.owner.gameApi.navigateToRanking(callback.owner.getContext(), data.getGameId());
    }
}
