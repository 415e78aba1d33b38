package com.zalsabex.ui.view.settings.account;

import android.view.View;

import com.veltenex.util.TimeUtil;

/**
 * The link is kept but the Facebook session expired: opens the session again and checks that it
 * is the linked account (BindStartTask), with the same 3000 ms guard as connect and disconnect.
 */
final class ReconnectClickListener implements View.OnClickListener {
    final BTLinkFacebookView view;

    ReconnectClickListener(BTLinkFacebookView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (TimeUtil.elapsedRealtime() - view.lastClickTime >= 3000) {
            view.lastClickTime = TimeUtil.elapsedRealtime();
            ((BTLinkFacebookActivity) view.getActivity()).unbindFacebook();
        }
    }
}
