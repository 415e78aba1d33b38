/*
 * Opens a clicked link in the app's web view activity, passing the url together with the loading
 * label string, which is fetched on each click.
 */
package com.zalsabex.ui.view.buzz.timeline.cell;

import android.content.Context;

import com.zalsabex.R;
import com.zalsabex.ui.view.webview.BTWebViewActivity;
import com.veltenex.ui.control.LinkClickListener;
import com.veltenex.util.ResourceUtils;

final class LinkWebViewOpener
implements LinkClickListener
{
    final BBDLTimeLineBuddyItemHost host;

    LinkWebViewOpener(BBDLTimeLineBuddyItemHost host)
    {
        this.host = host;
    }

    @Override
    public final void onLinkClicked(Context context, String url)
    {
        BTWebViewActivity.start(context, url, ResourceUtils.getString(R.string.hud_loading));
    }
}
