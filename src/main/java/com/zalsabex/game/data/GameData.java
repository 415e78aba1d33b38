package com.zalsabex.game.data;

/**
 * A game of the game center: its id, name, icon and Android package.
 */
public interface GameData {
    int getGameId();

    String getName();

    String getIconUri();

    String getPackageName();
}
