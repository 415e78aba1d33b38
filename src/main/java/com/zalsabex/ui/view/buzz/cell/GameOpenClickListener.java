/*
 * Click handler for a game-media row's info tag; it opens the game through the row's game API and
 * passes the row's game image data converted by ProxyAuthHelper.toGameParam.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.view.View;

import com.zalsabex.game.data.GameData;
import com.zalsabex.ui.view.proxyauth.ProxyAuthHelper;

final class GameOpenClickListener implements View.OnClickListener {

    final BBDLGameInfoCallback callback;
    final GameData data;
    
    GameOpenClickListener(BBDLGameInfoCallback callback, GameData data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        callback.owner.gameApi.navigateToGame(callback.owner.getContext(), data.getGameId(), ProxyAuthHelper.toGameParam(callback.shareInfo));
    }
}
