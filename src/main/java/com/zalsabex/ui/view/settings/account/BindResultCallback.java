/*
 * Handles integer result codes from the chat session's listener registry while a Facebook link is
 * in progress. Codes 1, 3, 18 and 19 each map to a toast message; any other code leaves the screen
 * untouched. For a mapped code, the overlay is hidden, the shown name is cleared, the timeout is
 * cancelled and the Facebook session is cleared.
 */
package com.zalsabex.ui.view.settings.account;

import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.facebook.FacebookSession;
import com.zalsabex.features.AccountBindingManager;
import com.zalsabex.facebook2.FacebookManager;
import com.veltenex.bean.BBMyAccountBindingInfo;
import com.veltenex.loop.MainLoop;
import com.veltenex.prefs.ToastManager;
import com.veltenex.event.ActionHandler;

final class BindResultCallback implements ActionHandler
{
    final BTLinkFacebookView view;

    BindResultCallback(BTLinkFacebookView view)
    {
        this.view = view;
    }

    @Override
    public final void fire(Object arg)
    {
        
        // arg must be an Integer: any other type throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        int result = (Integer)arg; //coerce type
        
        int stringId = 0;
        switch (result)
        {
            case 1:
                stringId = R.string.alert_error_account_not_exist;
                break;
            // Code 18 also marks the stored facebook binding as linked (status 1) and saves it,
            // when a binding exists.
            case 18:
                stringId = R.string.text_same_provider_bound;
                BBMyAccountBindingInfo binding = AccountBindingManager.getInstance().getBinding("facebook");
                if (binding != null)
                {
                    binding.setBindStatus(1);
                    AccountBindingManager.getInstance().saveBinding(binding);
                }
                break;
            // Code 19 logs out of Facebook and, when the Facebook app is installed, shows an extra
            // logout hint before the main toast.
            case 19:
                stringId = R.string.hud_account_linked_others_facebook;
                FacebookManager.getInstance().logout();
                FacebookManager.getInstance();
                if (FacebookManager.isFacebookInstalled())
                    ToastManager.showToastResource(R.string.facebook_logout_hint);
                break;
            case 3:
                stringId = R.string.facebook_account_conflicts;
                break;
        }
        
        // stringId stays 0 for unmapped codes, which skips all of the cleanup below.
        if (stringId != 0)
        {
            ToastManager.showToastResource(stringId);
            view._hideOp();
            ((TextView) view.findViewById(R.id.fb_user_name)).setText("");
            MainLoop.getInstance().cancel(this.view.timeoutTask);
            FacebookSession.getInstance().clearSession();
        }
    }
}
