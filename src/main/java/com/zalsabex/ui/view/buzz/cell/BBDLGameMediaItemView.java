/*
 * Row for a daily-life item whose media carries a game image. bind shows the pictures, reads the
 * game id from the first media entry's memo, resets the game strip to a placeholder and requests
 * the game's details. BBDLGameInfoCallback then fills the strip, comparing against selectedGameId
 * to ignore replies meant for an earlier binding.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.R;
import com.zalsabex.buzz.ui.post.BBBuzzItemSingleImageDisplayView;
import com.zalsabex.gameapi.GameAPI;
import com.zalsabex.gameapi.IGameAPI;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.model.share.GameImageSource;

import java.util.Collection;
import java.util.Iterator;

final class BBDLGameMediaItemView extends BBDLBaseDailyItemView {
    /**
     * Id of the game this row last asked about; it stays 0 until a bind finds media.
     */
    int selectedGameId = 0;
    IGameAPI gameApi = new GameAPI();

    public BBDLGameMediaItemView(Context context, int viewType) {
        super(context, viewType);
        BBBuzzItemSingleImageDisplayView mediaView = (BBBuzzItemSingleImageDisplayView)findViewById(R.id.dl_item_pic);
        TextView gameText = (TextView)findViewById(R.id.game_txt);
        NetworkImageView gameAvatar = (NetworkImageView)findViewById(R.id.game_avatar);
        View rankTag = findViewById(R.id.game_rank_tag);
        View infoTag = findViewById(R.id.game_info_tag);
        
        // Child views are looked up once here and reused through the tag on every bind.
        BBDLGameItemHolder holder = new BBDLGameItemHolder(gameText, gameAvatar, mediaView, rankTag, infoTag);
        setTag(holder);
    }

    @Override
    public final void bind() {
        super.bind();
        Collection<BBDailyMediaInfo> mediaList = this.dailyItem.getReadonlyMediaList();
        BBDLGameItemHolder holder = (BBDLGameItemHolder) getTag();
        holder.mediaView.setPhotoInfo(mediaList);

        Iterator<BBDailyMediaInfo> it = mediaList.iterator();
        // Only the first media entry is read for the game; with an empty list no request is made
        // and the strip keeps its previous state.
        if (it.hasNext()) {
            BBDailyMediaInfo mediaInfo = it.next();
            GameImageSource data = new GameImageSource();
            data.fromTransferString(mediaInfo.getMemo());
            selectedGameId = data.getGameId();
            // Reset before the request so a recycled row never shows the previous game while it
            // waits.
            holder.gameText.setText(R.string.label_zalsabex_game);
            holder.gameAvatar.setVisibility(View.GONE);
            holder.rankTag.setVisibility(View.GONE);
            holder.infoTag.setVisibility(View.GONE);
            gameApi.getGameInfo(selectedGameId, new BBDLGameInfoCallback(this, holder, data));
        }
    }
}
