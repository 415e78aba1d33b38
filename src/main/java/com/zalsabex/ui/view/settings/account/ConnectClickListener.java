/*
 * Starts binding on a Connect click, ignoring clicks that come within 3000 ms of the view's last
 * accepted click, measured in elapsed realtime.
 */
package com.zalsabex.ui.view.settings.account;

import android.view.View;

import com.veltenex.util.TimeUtil;

final class ConnectClickListener implements View.OnClickListener
{
    final BTLinkFacebookView view;

    ConnectClickListener(BTLinkFacebookView view)
    {
        this.view = view;
    }

    public final void onClick(View v)
    {
        if (TimeUtil.elapsedRealtime() - view.lastClickTime >= 3000)
        {
            // The timestamp is updated before startBinding, so a second tap during the request is
            // dropped.
            view.lastClickTime = TimeUtil.elapsedRealtime();

            view.startBinding();
        }
    }
}
