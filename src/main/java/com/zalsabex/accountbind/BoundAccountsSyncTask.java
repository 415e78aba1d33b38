/*
 * Runs on the background executor and reconciles the local binding store with the server's list of
 * bound accounts. Each listed account with no stored binding is created with status 1, and each
 * stored one with another status is set to 1 and saved. After the loop, if there is still no
 * "facebook" binding but a Facebook session is active and opened, it posts FacebookBindSyncTask to
 * the main loop to rebind that session.
 */
package com.zalsabex.accountbind;

import AccountBinding.BoundAccount;
import AccountBinding.BoundedAccountsResponse;

import com.zalsabex.facebook.FacebookSession;
import com.zalsabex.features.AccountBindingManager;
import com.veltenex.bean.BBMyAccountBindingInfo;
import com.veltenex.loop.MainLoop;
import com.veltenex.util.Logger;
import com.veltenex.util.StringUtil;
import com.facebook.Session;

import java.util.List;

final           class BoundAccountsSyncTask implements Runnable
{
    final BoundedAccountsResponseHandler handler;
    final BoundedAccountsResponse response;

    BoundAccountsSyncTask(BoundedAccountsResponseHandler handler, BoundedAccountsResponse response)
    {
        this.handler = handler;
        this.response = response;
    }

    @Override
    public final void run()
    {
        AccountBindingManager bindManager = AccountBindingManager.getInstance();
        List<BoundAccount> boundAccountList = response.accounts;
        if (boundAccountList != null)
        {
            for (BoundAccount account : boundAccountList)
            {
                BBMyAccountBindingInfo binding = bindManager.getBinding(account.provider);
                if (binding == null)
                {
                    Logger.info("cannot find information of a bind account");
                    // The third constructor argument defaults to an empty string when the account
                    // carries no parameter.
                    String provider = "";
                    if (account.parameter != null)
                    {
                        provider = StringUtil.toText(account.parameter);
                    }
                    BBMyAccountBindingInfo info = new BBMyAccountBindingInfo(account.account, account.provider, provider, 1);
                    AccountBindingManager.getInstance().saveBinding(info);
                } else if (binding.getBindStatus() != 1)
                {
                    binding.setBindStatus(1);
                    AccountBindingManager.getInstance().saveBinding(binding);
                }
            }
        }

        // This check runs after the loop, so a "facebook" account just stored from the server list
        // suppresses the rebind. Short-circuiting means the session is queried only when no
        // binding exists.
        if (AccountBindingManager.getInstance().getBinding("facebook") == null && FacebookSession.hasActiveSession() && Session.getActiveSession().isOpened())
        {
            MainLoop.getInstance().post(new FacebookBindSyncTask(this));
        }
    }
}
