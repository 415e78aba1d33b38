package com.zalsabex.ui.view.buzz.cell;

import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

/**
 * The views of a game's shared page row, kept as the row's tag.
 */
final class BBDLGameShareItemHolder
{
	final TextView gameText;
	final NetworkImageView gameAvatar;
	final View rankTag;
	final View infoTag;
	final TextView titleText;
	final TextView descText;
	final NetworkImageView previewImage;
	final View sharePanel;

	BBDLGameShareItemHolder(TextView gameText, NetworkImageView gameAvatar, View rankTag, View infoTag, TextView titleText,
			TextView descText, NetworkImageView previewImage, View sharePanel)
	{
		this.gameText = gameText;
		this.gameAvatar = gameAvatar;
		this.rankTag = rankTag;
		this.infoTag = infoTag;
		this.titleText = titleText;
		this.descText = descText;
		this.previewImage = previewImage;
		this.sharePanel = sharePanel;
	}
}
