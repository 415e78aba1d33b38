package com.zalsabex.gameapi;

import com.zalsabex.game.data.DataCallback;

/**
 * Stand-in for the game-center module's interface (the module is not among the sources): the
 * members the app calls.
 */
public interface IGameAPI {
    void getGameListSize(DataCallback<Integer> callback);
}
