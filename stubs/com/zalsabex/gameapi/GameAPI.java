package com.zalsabex.gameapi;

import android.content.Context;

import com.zalsabex.game.data.DataCallback;
import com.zalsabex.game.data.GameData;
import com.zalsabex.game.data.ResponseCode;

/**
 * Stand-in for the game-center module (not among the sources, and its game server can't be had):
 * with no server there are no games, so the list it reports is empty.
 */
public class GameAPI implements IGameAPI {
    @Override
    public void getGameListSize(DataCallback<Integer> callback) {
        callback.onFinish(0, ResponseCode.SUCCESS);
    }

    /**
     * No game is known, so none is found.
     */
    @Override
    public void getGameInfo(int gameId, DataCallback<GameData> callback) {
        callback.onFinish(null, ResponseCode.NOT_FOUND);
    }

    /**
     * The game pages belong to the game server, which can't be had: nothing opens.
     */
    @Override
    public void navigateToGame(Context context, int gameId, String param) {
    }

    public void navigateToGameListing(Context context) {
    }

    @Override
    public void navigateToRanking(Context context, int gameId) {
    }

    @Override
    public void goToGameFromUrlSharing(Context context, int gameId) {
    }
}
