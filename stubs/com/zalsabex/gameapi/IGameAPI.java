package com.zalsabex.gameapi;

import android.content.Context;

import com.zalsabex.game.data.DataCallback;
import com.zalsabex.game.data.GameData;

/**
 * Stand-in for the game-center module's interface (the module is not among the sources): the
 * members the app calls.
 */
public interface IGameAPI {
    void getGameListSize(DataCallback<Integer> callback);

    void getGameInfo(int gameId, DataCallback<GameData> callback);

    void navigateToGame(Context context, int gameId, String param);

    void navigateToRanking(Context context, int gameId);

    void goToGameFromUrlSharing(Context context, int gameId);
}
