package com.zalsabex.game.data;

/**
 * The answer of a game-center request: its data and how the request went.
 */
public interface DataCallback<T> {
    void onFinish(T data, ResponseCode responseCode);
}
