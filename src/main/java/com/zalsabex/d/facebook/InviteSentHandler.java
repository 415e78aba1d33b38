/*
 * Shows a toast for the result of the app feed post dialog. An exception or a missing "request" id
 * counts as not sent, and only an exception is also logged, with a fixed fallback text when its
 * message is empty.
 */
package com.zalsabex.d.facebook;

import android.os.Bundle;
import android.text.TextUtils;

import com.zalsabex.R;
import com.veltenex.prefs.ToastManager;
import com.veltenex.util.Logger;
import com.facebook.FacebookException;
import com.facebook.widget.WebDialog;

final class InviteSentHandler implements WebDialog.OnCompleteListener {

    public final void onComplete(Bundle bundle, FacebookException facebookexception) {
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
