/*
 * Opens a link clicked in a feed item in an in-app web screen with a loading label. Links in posts
 * from public accounts go through the pre-proxy screen, which also receives the poster's user id.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.content.Context;

import com.zalsabex.R;
import com.zalsabex.ui.view.webview.BTWebPreProxyActivity;
import com.zalsabex.ui.view.webview.BTWebViewActivity;
import com.veltenex.ui.control.LinkClickListener;
import com.veltenex.util.ResourceUtils;

final class WebViewOpenListener implements LinkClickListener
{
	final BBDLBaseDailyItemView itemView;
	
	WebViewOpenListener(final BBDLBaseDailyItemView itemView)
	{
		this.itemView = itemView;
	}

	@Override
	public final void onLinkClicked(final Context context, final String url)
	{
		// a public account's link opens as its page, once its profile is in
		if (itemView.dailyItem.isFromPublicAccount())
		{
			BTWebPreProxyActivity.start(context, url, ResourceUtils.getString(R.string.hud_loading), itemView.dailyItem.getUserId());
			return;
		}
		// Links in all other posts open in the plain web view, without any user id.
		BTWebViewActivity.start(context, url, ResourceUtils.getString(R.string.hud_loading));
	}
}
