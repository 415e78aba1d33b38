/*
 * Click handler for a Google Play Services error. It sends the Play Services resolution intent for
 * the stored error code, or otherwise opens the system add-account screen limited to Google
 * accounts. The owning view supplies the activity for both paths, and 1121 is the request code
 * passed to getErrorPendingIntent.
 */
package com.zalsabex.ui.view.lookaround;

import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;

import com.veltenex.util.Logger;
import com.google.android.gms.common.GooglePlayServicesUtil;

final class PlayServicesErrorClickListener implements View.OnClickListener
{
    final BTLookAroundView view;
    final int errorCode;
    
    PlayServicesErrorClickListener(final BTLookAroundView view, final int errorCode) {
        this.view = view;
        this.errorCode = errorCode;
    }
    
    @Override
    public final void onClick(final View view) {
        // Uses Play Services' own resolution intent when one exists for the error code.
        try {
            final PendingIntent errorPendingIntent = GooglePlayServicesUtil.getErrorPendingIntent(this.errorCode, this.view.getActivity(), 1121);
            if (errorPendingIntent != null) {
                errorPendingIntent.send();
            }
            else {
                // With no resolution intent, opens the add-account settings limited to Google
                // accounts.
                final Intent intent = new Intent("android.settings.ADD_ACCOUNT_SETTINGS").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("account_types", new String[] { "com.google" });
                this.view.getActivity().startActivity(intent);
            }
        }
        catch (PendingIntent.CanceledException ex) {
            // A cancelled pending intent is only logged, and the click then does nothing more.
            Logger.logException(ex);
        }
    }
}
