/*
 * Fills the game strip of a game-media row once game details arrive. On a successful reply that
 * still matches the row's selected game, it shows the icon and name and wires the open and ranking
 * clicks. The row hides these widgets before it asks, so they stay hidden if the reply fails or is
 * stale.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.view.View;

import com.zalsabex.game.data.DataCallback;
import com.zalsabex.game.data.GameData;
import com.zalsabex.game.data.ResponseCode;
import com.zalsabex.game.helper.PackageHelper;
import com.veltenex.model.share.GameImageSource;
import com.veltenex.image.BitmapCache;

final class BBDLGameInfoCallback implements DataCallback<GameData> {

    final BBDLGameMediaItemView owner;
    final BBDLGameItemHolder holder;
    final GameImageSource shareInfo;
    
    BBDLGameInfoCallback(BBDLGameMediaItemView owner, BBDLGameItemHolder holder, GameImageSource shareInfo) {
        this.owner = owner;
        this.holder = holder;
        this.shareInfo = shareInfo;
    }

    @Override
    public void onFinish(GameData data, ResponseCode statusCode) {
        // The id check drops replies for a game the recycled row no longer shows, e.g. a reply for
        // game 7 that arrives after the row was rebound to game 9.
        if (statusCode == ResponseCode.SUCCESS && owner.selectedGameId == data.getGameId()) {
            boolean isGameOnDevice = PackageHelper.isAppInstalled(data.getPackageName());
            
            holder.gameAvatar.setVisibility(View.VISIBLE);
            holder.infoTag.setVisibility(View.VISIBLE);
            // The ranking tag is shown and made clickable only when the game's package is not
            // installed.
            if (!isGameOnDevice) {
                holder.rankTag.setVisibility(View.VISIBLE);
            }
            holder.gameAvatar.setImageUrl(data.getIconUri(), BitmapCache.getInstance().getImageLoader());
            holder.gameText.setText(data.getName());
            holder.infoTag.setOnClickListener(new GameOpenClickListener(this, data));
            if (!isGameOnDevice) {
                holder.rankTag.setOnClickListener(new GameRankingClickListener(this, data));
            }
        }
    }
}
