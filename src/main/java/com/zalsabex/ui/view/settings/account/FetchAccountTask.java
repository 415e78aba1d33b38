/*
 * Refreshes the Facebook part of BTLinkFacebookView. If the session has a user, it shows that
 * user's name and stores it as the facebook account name. It then shows the reconnect hint only
 * when no active session exists.
 */
package com.zalsabex.ui.view.settings.account;

import android.view.View;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.facebook.FacebookSession;
import com.zalsabex.features.AccountBindingManager;
import com.veltenex.util.CancelableRunnable;

final class FetchAccountTask extends CancelableRunnable
{
    final BTLinkFacebookView view;

    FetchAccountTask(BTLinkFacebookView view)
    {
        this.view = view;
    }

    protected final void start()
    {
        // Update facebook user name
        if (FacebookSession.getInstance().hasUser())
        {
            String userName = FacebookSession.getInstance().getUser().getName();

            // updateUserName may itself start a login when the name is empty and a session is
            // active.
            view.updateUserName((TextView) view.findViewById(R.id.fb_user_name), userName);
            AccountBindingManager.getInstance().setAccountName(userName, "facebook");
        }

        FacebookSession.getInstance();
        if (!FacebookSession.ensureActiveSession(false))
        {
            view.findViewById(R.id.bt_account_control_hint).setVisibility(View.VISIBLE);
        }
        else 
        {
            view.findViewById(R.id.bt_account_control_hint).setVisibility(View.GONE);
        }
    }
}
