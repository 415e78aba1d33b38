package com.zalsabex.gameapi;

import com.zalsabex.game.data.DataCallback;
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
}
