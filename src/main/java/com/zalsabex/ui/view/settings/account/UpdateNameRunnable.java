/*
 * Runs after a login started by updateUserName. If the session now has a user, it stores that
 * user's name as the facebook account name and shows it in the given TextView; with no user it
 * changes nothing.
 */
package com.zalsabex.ui.view.settings.account;

import android.widget.TextView;

import com.zalsabex.facebook.FacebookSession;
import com.zalsabex.features.AccountBindingManager;

final class UpdateNameRunnable implements Runnable
{
    final TextView nameView;
    final BTLinkFacebookView owner;

    UpdateNameRunnable(BTLinkFacebookView owner, TextView nameView)
    {
        this.owner = owner;
        this.nameView = nameView;
    }

    public final void run()
    {
        if (FacebookSession.getInstance().hasUser())
        {
            String name = FacebookSession.getInstance().getUser().getName();
            AccountBindingManager.getInstance().setAccountName(name, "facebook");
            this.nameView.setText(name);
        }
    }
}
