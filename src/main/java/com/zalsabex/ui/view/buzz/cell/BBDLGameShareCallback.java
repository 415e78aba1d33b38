/*
 * Fills the game strip of a shared-link row when game details arrive, ignoring replies that no
 * longer belong to the row. At construction each callback registers a fresh token under its holder
 * in a shared map. A later bind of the same holder replaces that token, so only the newest
 * callback's reply passes the check in onFinish.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.view.View;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import com.zalsabex.game.data.DataCallback;
import com.zalsabex.game.data.GameData;
import com.zalsabex.game.data.ResponseCode;
import com.zalsabex.game.helper.PackageHelper;
import com.veltenex.image.BitmapCache;

final class BBDLGameShareCallback implements DataCallback<GameData> {

    final BBDLGameShareItemView owner;
    final int gameId;
    final BBDLGameShareItemHolder holder;
    /**
     * Identifies this request by reference, so no two callbacks share one.
     */
    private final Object bindToken = new Object();
    /**
     * Weak keys let a holder that is no longer referenced drop out of the map; the synchronized
     * wrapper serializes put and get.
     */
    private static final Map<BBDLGameShareItemHolder, Object> LATEST_BIND =
            Collections.synchronizedMap(new WeakHashMap<BBDLGameShareItemHolder, Object>());
    
    BBDLGameShareCallback(BBDLGameShareItemView owner, int gameId, BBDLGameShareItemHolder holder) {
        this.owner = owner;
        this.gameId = gameId;
        this.holder = holder;
        LATEST_BIND.put(holder, bindToken);
    }
    
    @Override
    public void onFinish(GameData data, ResponseCode statusCode) {
        // Applied only on success, when the response is for the id requested at bind time,
        // and when the holder has not been bound again since.
        if (statusCode == ResponseCode.SUCCESS && gameId == data.getGameId()
                && LATEST_BIND.get(holder) == bindToken) {
            boolean isGameOnDevice = PackageHelper.isAppInstalled(data.getPackageName());
            
            holder.gameAvatar.setVisibility(View.VISIBLE);
            holder.infoTag.setVisibility(View.VISIBLE);
            // As with the game-media row, the ranking tag is shown and wired only when the game is
            // not installed.
            if (!isGameOnDevice) {
                holder.rankTag.setVisibility(View.VISIBLE);
            }
            holder.gameAvatar.setImageUrl(data.getIconUri(), BitmapCache.getInstance().getImageLoader());
            holder.gameText.setText(data.getName());
            holder.infoTag.setOnClickListener(new GameShareOpenListener(this, data));
            if (!isGameOnDevice) {
                holder.rankTag.setOnClickListener(new GameShareRankingListener(this, data));
            }

        }
    }
}
