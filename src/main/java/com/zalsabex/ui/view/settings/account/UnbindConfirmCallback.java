/*
 * Receives the answer from the disconnect dialog and asks AccountBindingManager to unbind
 * providerId with request id 65538, the id BindEventListener matches for the reply. If
 * unbindAccount returns false, a network error toast shows. Otherwise the please-wait overlay
 * appears and the view's timeout task is posted for 15000 ms.
 */
package com.zalsabex.ui.view.settings.account;

import com.zalsabex.R;
import com.zalsabex.features.AccountBindingManager;
import com.veltenex.prefs.ToastManager;
import com.veltenex.model.RequestId;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.loop.MainLoop;
import com.veltenex.util.ResourceUtils;

final class UnbindConfirmCallback implements ConfirmBoxCallback
{
    final BTLinkFacebookView view;
    /**
     * Set by FacebookClickListener before the dialog is shown; null until then.
     */
    String providerId;

    UnbindConfirmCallback(BTLinkFacebookView view)
    {
        this.view = view;
    }

    public final void onBBPopupConfirmBoxButtonClicked(boolean isYes)
    {
        if (!isYes)
        {
            if (!AccountBindingManager.getInstance().unbindAccount(this.providerId, new RequestId(65538L)))
            {
                ToastManager.showToastResource(R.string.hud_error_network);
            }
            else
            {
                view._displayOp(ResourceUtils.getString(R.string.label_please_wait), false);
                MainLoop.getInstance().postDelayed(this.view.timeoutTask, 15000);
            }
        }
    }
}
