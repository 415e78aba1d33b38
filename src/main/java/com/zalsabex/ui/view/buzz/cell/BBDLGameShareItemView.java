/*
 * Row for a daily-life item that shares a link tied to a game. setData decodes the first media
 * entry's memo into a UrlShareInfo. bind then shows its title, description and preview, resets the
 * game strip and requests the game's details, which BBDLGameShareCallback applies. setData must
 * run before bind, because bind reads only the share info stored by setData.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.R;
import com.zalsabex.gameapi.GameAPI;
import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.model.share.UrlShareInfo;
import com.veltenex.image.BitmapCache;
import com.veltenex.util.Logger;
import com.veltenex.util.UrlUtils;
import com.veltenex.util.ViewUtils;

final class BBDLGameShareItemView extends BBDLBaseDailyItemView {

    GameAPI gameApi = new GameAPI();

    /**
     * Null until the first setData; bind then falls back to empty strings, share type -1 and game
     * id 0.
     */
    private UrlShareInfo shareInfo = null;

    public BBDLGameShareItemView(Context context, int viewType) {
        super(context, viewType);

        TextView gameText = (TextView)findViewById(R.id.game_txt);
        TextView titleText = (TextView)findViewById(R.id.item_title);
        TextView descText = (TextView)findViewById(R.id.item_description);
        NetworkImageView gameAvatar = (NetworkImageView)findViewById(R.id.game_avatar);
        NetworkImageView previewImage = (NetworkImageView)findViewById(R.id.img_preview);
        View rankTag = findViewById(R.id.game_rank_tag);
        View infoTag = findViewById(R.id.game_info_tag);
        View sharePanel = findViewById(R.id.dl_content_share_panel);

        BBDLGameShareItemHolder holder = new BBDLGameShareItemHolder(gameText, gameAvatar, rankTag, infoTag, titleText, descText, previewImage, sharePanel);

        setTag(holder);

        holder.previewImage.setDefaultImageResId(R.drawable.web_thumbnail);
        holder.previewImage.setErrorImageResId(R.drawable.web_thumbnail);
    }

    @Override
    public final void setData(BBDailyLifeItemInfo data) {
        super.setData(data);

        BBDailyMediaInfo media = null;

        // Each getReadonlyMediaList().iterator() call starts at the first entry; an
        // IllegalStateException is logged and setData returns before shareInfo is replaced.
        try {
            if (data.getReadonlyMediaList().iterator().hasNext()) {
                media = data.getReadonlyMediaList().iterator().next();
            }
        } catch (IllegalStateException e) {
            Logger.logException(e);
            return;
        }

        // With no media the row still gets a share info, holding a fresh UrlShareInfo's values.
        shareInfo = new UrlShareInfo();

        if (media != null) {

            shareInfo.fromTransferString(media.getMemo());
        }
    }

    @Override
    public final void bind() {
        super.bind();

        String title = "";
        String previewUrl = "";
        String titleUrl = "";
        String description = "";
        int shareType = -1;
        int gameId = 0;
        if (shareInfo != null) {
            title = shareInfo.getTitle();
            previewUrl = shareInfo.getImageUrl();
            titleUrl = shareInfo.getUrl();
            description = shareInfo.getDescription();
            shareType = shareInfo.getShareType();
            gameId = shareInfo.getGameInfo().getGameId();
        }

        BBDLGameShareItemHolder holder = (BBDLGameShareItemHolder) getTag();

        // Game widgets are hidden before the request so a recycled row shows the placeholder until
        // the matching reply arrives; building the callback also marks it as the holder's latest
        // binding.
        holder.sharePanel.setVisibility(VISIBLE);
        holder.gameText.setText(R.string.label_zalsabex_game);
        holder.gameAvatar.setVisibility(View.GONE);
        holder.rankTag.setVisibility(View.GONE);
        holder.infoTag.setVisibility(View.GONE);
        gameApi.getGameInfo(gameId, new BBDLGameShareCallback(this, gameId, holder));

        // An empty title falls back to the shared URL.
        if (UrlUtils.isNotEmpty(title)) {
            holder.titleText.setText(title);
        } else {
            holder.titleText.setText(titleUrl);
        }

        // A non-blank description wins; otherwise share type -1 shows the URL and any other type
        // shows nothing, e.g. a blank description with type 2 clears the text.
        if (UrlUtils.isNotBlank(description)) {
            holder.descText.setText(description);
        } else if (shareType == -1) {
            holder.descText.setText(titleUrl);
        } else {
            holder.descText.setText("");
        }

        // An invalid URL clears the image so the previous row's preview is not left in place.
        if (UrlUtils.isValidUrl(previewUrl)) {
            holder.previewImage.setImageUrl(previewUrl, BitmapCache.getInstance().getImageLoader());

        } else {
            ViewUtils.clearImage(holder.previewImage);
        }

        holder.sharePanel.setOnClickListener(new SharePanelClickListener(this, description, title, shareType));
    }

}
