/*
 * List row host for a banner ad, built from a BBBannerAdInfo. createUI builds the row and stores a
 * BannerAdViewHolder under TAG_LIST_ITEM_B. onBindData reads that holder back to fill in the
 * image, title, caption and optional indicator, then attaches a BannerAdClickListener. setImageUrl
 * should be called before binding for a remote image to be requested.
 */
package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import com.veltenex.ui.base.BBBaseListItem;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.R;
import com.veltenex.bean.BBBannerAdInfo;
import com.veltenex.image.BitmapCache;
import com.veltenex.ui.control.BBTrimmedTextView;

public final class BTBannerAdItemHost extends BBBaseListItem<BBBannerAdInfo>{
    /**
     * When this is null or empty, onBindData makes no setImageUrl call on the avatar, and only the
     * default and error image ids are set.
     */
    private String imageUrl = null;

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public final void onBindData(View view) {
        // This cast relies on createUI having tagged the view with a BannerAdViewHolder under the
        // same key.
        BannerAdViewHolder holder = (BannerAdViewHolder) view.getTag(R.id.TAG_LIST_ITEM_B);

        //for banner ad
        if (!TextUtils.isEmpty(imageUrl)) {
            holder.avatar.setImageUrl(imageUrl, BitmapCache.getInstance().getImageLoader());
        }
        holder.avatar.setDefaultImageResId(R.drawable.game_default_icon);
        holder.avatar.setErrorImageResId(R.drawable.game_default_icon);

        holder.username.setText(m_data.getTitle());
        holder.caption.setText(m_data.getCaption());

        // The indicator text goes into the signature field. It is hidden when empty, so a reused
        // row does not keep showing an earlier indicator.
        if (!TextUtils.isEmpty(m_data.getIndicator())) {
            holder.signature.setVisibility(View.VISIBLE);
            holder.signature.setText(m_data.getIndicator());
        } else {
            holder.signature.setVisibility(View.GONE);
        }

        view.setOnClickListener(new BannerAdClickListener(this));
    }

    @Override
    protected final int _getViewResId() {
        // 0 here because createUI is overridden to build a BTBannerAdUIView directly rather than
        // inflating a layout id.
        return 0;
    }

    @Override
    public final View createUI(Context context) {
        View view = new BTBannerAdUIView(context);
        BannerAdViewHolder bannerAdViewHolder = new BannerAdViewHolder();
        bannerAdViewHolder.avatar = (NetworkImageView) view.findViewById(R.id.userAvatar);
        bannerAdViewHolder.signature = (TextView) view.findViewById(R.id.userSignature);
        bannerAdViewHolder.username = (BBTrimmedTextView) view.findViewById(R.id.username);
        bannerAdViewHolder.caption = (TextView) view.findViewById(R.id.caption);
        view.setTag(R.id.TAG_LIST_ITEM_B, bannerAdViewHolder);
        return view;
    }

    @Override
    public final boolean isRightView(View view) {
        return true;
    }

    @Override
    public final int getItemViewType() {
        // 1 is distinct from the types returned by the other hosts in this package (0 user, 2
        // club, 3 hide-look-around).
        return 1;
    }
}
