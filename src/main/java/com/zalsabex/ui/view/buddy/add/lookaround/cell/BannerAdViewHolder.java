package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.veltenex.ui.control.BBTrimmedTextView;

/**
 * The views of one banner ad row, kept on the row under TAG_LIST_ITEM_B.
 */
final class BannerAdViewHolder
{
    NetworkImageView avatar;
    TextView signature;
    BBTrimmedTextView username;
    TextView caption;

    BannerAdViewHolder()
    {
    }
}
