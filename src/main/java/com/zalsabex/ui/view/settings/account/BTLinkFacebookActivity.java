/*
 * Hosts BTLinkFacebookView and owns three cancellable tasks used while linking a Facebook account.
 * bindFacebook and unbindFacebook both open a Facebook session through FacebookSession and pass it
 * the task to run. onDestroy drops the view and cancels all three tasks. onActivityResult hands
 * login results to FacebookSession after the base class has seen them.
 */
package com.zalsabex.ui.view.settings.account;

import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.facebook.FacebookSession;
import com.veltenex.ui.base.BBBaseActionActivity;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.Logger;

public class BTLinkFacebookActivity extends BBBaseActionActivity
{
    BTLinkFacebookView view;
    private CancelableRunnable bindCallback = new BindAccountTask(this);
    private CancelableRunnable unbindCallback = new BindStartTask(this);
    /**
     * Package-private because BindStartTask enables it and posts it with a 10000 ms delay, and
     * ConflictRunnable cancels it.
     */
    CancelableRunnable timeoutRunnable = new NetworkErrorTask(this);

    // lets the helper tasks of this package show the progress overlay
    void showProgress(String message)
    {
        // Shows the overlay with the given message; false is passed as the second flag.
        _displayOp(message, false);
    }

    protected void _onUIBuild(Bundle savedInstanceState)
    {
        super._onUIBuild(savedInstanceState);
        view = new BTLinkFacebookView(this);
        setContentView(view);
    }

    protected void onDestroy()
    {
        // view is nulled before the tasks are cancelled. ConflictRunnable checks it for null
        // before updating the screen.
        view = null;
        timeoutRunnable.cancelRunnable();
        bindCallback.cancelRunnable();
        unbindCallback.cancelRunnable();
        super.onDestroy();
    }

    protected final void bindFacebook()
    {
        FacebookSession.getInstance().openSessionAndRun(this, true, bindCallback);
    }

    public final void unbindFacebook()
    {
        FacebookSession.getInstance().openSessionAndRun(this, true, unbindCallback);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        FacebookSession.onActivityResult(this, requestCode, resultCode, data);
        Logger.debug("BTSettingAccountActivity onActivityResult %d %d %s", requestCode, resultCode, data);
    }
}
