/*
 * Shows a toast for the result of the invitation requests dialog. A FacebookException is logged,
 * using a fixed text when its message is empty, and it counts as not sent. So does a result bundle
 * without a "request" id. Otherwise the sent label is shown.
 */
package com.zalsabex.d.facebook;

import android.os.Bundle;
import android.text.TextUtils;

import com.zalsabex.R;
import com.veltenex.prefs.ToastManager;
import com.veltenex.util.Logger;
import com.facebook.FacebookException;
import com.facebook.widget.WebDialog;

final class RequestSentHandler
    implements WebDialog.OnCompleteListener
{

    RequestSentHandler()
    {
    }

    public final void onComplete(Bundle bundle, FacebookException facebookexception)
    {
        int i;
        if (facebookexception != null)
        {
            String s;
            if (TextUtils.isEmpty(facebookexception.getMessage()))
            {
                s = "sendFBInvitation Error";
            } else
            {
                s = facebookexception.getMessage();
            }
            Logger.error(s);
            i = R.string.label_request_not_sent;
        } else
        if (bundle.getString("request") == null)
        {
            i = R.string.label_request_not_sent;
        } else
        {
            i = R.string.label_request_sent;
        }
        ToastManager.showToastResource(i);
    }
}
