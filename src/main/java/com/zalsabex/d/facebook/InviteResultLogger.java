/*
 * Logs the result of the web feed dialog used when the native QR share is unavailable. It
 * separates a cancel from other errors, and on success logs the returned request id if one exists.
 */
package com.zalsabex.d.facebook;

import android.os.Bundle;

import com.veltenex.util.Logger;
import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.widget.WebDialog;

final class InviteResultLogger
    implements WebDialog.OnCompleteListener
{

    InviteResultLogger()
    {
        
    }

    public final void onComplete(Bundle bundle, FacebookException facebookexception)
    {
        if (facebookexception != null)
        {
            if (facebookexception instanceof FacebookOperationCanceledException)
            {
                Logger.debug("facebook invitation result: error facebook operation cancelled exception");
            } else
            {
                Logger.debug("facebook invitation result: error ");
            }
        } else
        {
            // With no exception the bundle is read directly, so this assumes the dialog always
            // supplies a result bundle on success.
            String s = bundle.getString("request");
            if (s != null)
            {
                s = (new StringBuilder("facebook invitation result: ")).append(s).toString();
                Logger.debug(s);
            } else
            {
                Logger.debug("facebook invitation result: no request ID");
            }
        }
    }
}
