/*
 * Handles the Disconnect button. After the shared 3000 ms click debounce, it shows a centred
 * confirmation dialog whose answer goes to the view's UnbindConfirmCallback.
 */
package com.zalsabex.ui.view.settings.account;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.control.ConfirmDialogPopup;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.TimeUtil;

final class FacebookClickListener implements View.OnClickListener
{
    final BTLinkFacebookView view;

    FacebookClickListener(BTLinkFacebookView _context)
    {
        this.view = _context;
    }

    public final void onClick(View v)
    {
        if (TimeUtil.elapsedRealtime() - view.lastClickTime >= 3000)
        {
            view.lastClickTime = TimeUtil.elapsedRealtime();

            final ConfirmDialogPopup popup = new ConfirmDialogPopup(view.getActivity(), ResourceUtils.getString(R.string.alert_confirm_fb_unbind));
            popup.setCallback(view.unbindCallback);
            // providerId is set on the shared callback before the dialog shows, so the answer
            // applies to "facebook".
            view.unbindCallback.providerId = "facebook";
            popup.showAtCenter(view);
        }
    }
}
