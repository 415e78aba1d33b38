package com.zalsabex.ui.view.buzz.cell;

import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.buzz.ui.post.BBBuzzItemSingleImageDisplayView;

/**
 * The views of a game picture row, kept as the row's tag.
 */
final class BBDLGameItemHolder
{
	final TextView gameText;
	final NetworkImageView gameAvatar;
	final BBBuzzItemSingleImageDisplayView mediaView;
	final View rankTag;
	final View infoTag;

	BBDLGameItemHolder(TextView gameText, NetworkImageView gameAvatar, BBBuzzItemSingleImageDisplayView mediaView, View rankTag, View infoTag)
	{
		this.gameText = gameText;
		this.gameAvatar = gameAvatar;
		this.mediaView = mediaView;
		this.rankTag = rankTag;
		this.infoTag = infoTag;
	}
}
