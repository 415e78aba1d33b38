/*
 * Reacts on the main thread to account bind events for BTLinkFacebookView. A Facebook BIND event
 * marks the view connected, starts fetchFriends with a ContactImportTask, and runs accountRefresh
 * after login. An UNBIND event carrying the request id sent by UnbindConfirmCallback shows a
 * success toast, restores the connect button and clears the shown name. Both branches hide the
 * overlay and cancel the timeout.
 */
package com.zalsabex.ui.view.settings.account;

import com.zalsabex.R;
import com.zalsabex.facebook.FacebookSession;
import com.zalsabex.facebook2.ContactImportTask;
import com.zalsabex.facebook2.FacebookManager;
import com.veltenex.loop.MainLoop;
import com.veltenex.prefs.ToastManager;
import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.event.bus.data.AccountBindEvent;
import com.veltenex.event.bus.data.BindAction;
import com.veltenex.util.ViewUtils;

final class BindEventListener extends MainThreadListener
{
    final BTLinkFacebookView view;

    BindEventListener(BTLinkFacebookView view)
    {
        this.view = view;
    }

    @Override
    public final void onEvent(Event2 event)
    {
        // Events of any other type are ignored.
        if (event instanceof AccountBindEvent)
        {
            AccountBindEvent abe = (AccountBindEvent) event;
            if (abe.providerId.equals("facebook") && abe.type == BindAction.BIND)
            {
                view.showConnected();

                FacebookSession.fetchFriends(new ContactImportTask(), view.getActivity());

                view.accountRefresh.enableRunnable();

                FacebookManager.getInstance();
                FacebookManager.loginThen(view.accountRefresh);

                view._hideOp();
                // Cancelling the timeout keeps timeoutTask from running after the result has
                // already been handled.
                MainLoop.getInstance().cancel(this.view.timeoutTask);
            }

            // The unbind branch matches on request id and action, not on provider.
            if (abe.mRequestId.getValue() == 65538L
                    && abe.type == BindAction.UNBIND)
            {
                ToastManager.showToastResource(R.string.hud_account_disconnected_success);

                /* Show Connect button here */
                if (abe.mRequestId.getValue() == 65538L)
                {
                    view.showConnectButton();
                    ViewUtils.setText(view, R.id.fb_user_name, "");
                }
                view._hideOp();
                MainLoop.getInstance().cancel(this.view.timeoutTask);
            }
        }
    }
}
