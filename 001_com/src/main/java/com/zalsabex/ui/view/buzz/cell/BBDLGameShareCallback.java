package com.zalsabex.ui.view.buzz.cell;

import android.view.View;

import com.zalsabex.game.data.DataCallback;
import com.zalsabex.game.data.GameData;
import com.zalsabex.game.data.ResponseCode;
import com.zalsabex.game.helper.PackageHelper;
import com.veltenex.image.BitmapCache;

/**
 * Fills in the game row of a BBDLGameShareItemView once the game info arrives.
 */
final class BBDLGameShareCallback implements DataCallback<GameData> {

    final BBDLGameShareItemView owner;
    final int gameId;
    final BBDLGameShareItemHolder holder;
    
    BBDLGameShareCallback(BBDLGameShareItemView owner, int gameId, BBDLGameShareItemHolder holder) {
        this.owner = owner;
        this.gameId = gameId;
        this.holder = holder;
    }
    
    @Override
    public void onFinish(GameData data, ResponseCode statusCode) {
        // Applied only on success and when the response is for the id requested at bind time.
        if (statusCode == ResponseCode.SUCCESS && gameId == data.getGameId()) {
            boolean isGameOnDevice = PackageHelper.isAppInstalled(data.getPackageName());
            
            holder.gameAvatar.setVisibility(View.VISIBLE);
            holder.infoTag.setVisibility(View.VISIBLE);
            // The ranking tag and its listener are added only when the game is not installed.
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
