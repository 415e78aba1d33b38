/*
 * Click handler that asks Google Play services for the resolution intent matching the error code
 * stored at construction and fires it, showing an error toast when no intent exists.
 */
package com.zalsabex.ui.view.lookaround;

import android.app.PendingIntent;
import android.view.View;

import com.zalsabex.R;
import com.veltenex.prefs.ToastManager;
import com.veltenex.util.Logger;
import com.google.android.gms.common.GooglePlayServicesUtil;

final class PlayServicesInstallClickListener implements View.OnClickListener
{
    
    final BTLookAroundView  view;
    
    final int code;
    
    PlayServicesInstallClickListener(final BTLookAroundView view, final int errorCode)
    {
        this.view = view;
        code = errorCode;
    }
    
    @Override
    public final void onClick(final View view)
    {
        try
        {
            // 1121 is passed as the request code the activity receives back with the result.
            final PendingIntent errorPendingIntent = GooglePlayServicesUtil.getErrorPendingIntent(code, this.view.getActivity(), 1121);
            if (errorPendingIntent != null)
            {
                errorPendingIntent.send();
            }
            else
            {
                // A null intent means no resolution is offered for this code, so the user sees the
                // toast instead.
                ToastManager.showToastResource(R.string.label_google_play_service_error);
            }
        }
        catch (PendingIntent.CanceledException ex)
        {
            // A cancelled intent is only logged; nothing is shown to the user.
            Logger.exception(ex);
        }
    }
}
