/*
 * Shows whether the Facebook account is linked and drives connecting, reconnecting and
 * disconnecting it. onShowView picks the button state from the stored facebook binding: a bind
 * status of 1 leads to showConnected, and anything else to showConnectButton. Connect and
 * disconnect requests show a please-wait overlay and post timeoutTask for 15 seconds.
 * BindEventListener on the network bus and BindResultCallback on the chat session registry handle
 * the outcome, hide the overlay and cancel that timeout. Both listeners are attached in
 * onInstallBBNotification and removed in onFreeBBNotification.
 */
package com.zalsabex.ui.view.settings.account;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.facebook.FacebookSession;
import com.zalsabex.features.AccountBindingManager;
import com.zalsabex.facebook2.FacebookManager;
import com.veltenex.bean.BBMyAccountBindingInfo;
import com.veltenex.config2.AppContext;
import com.veltenex.loop.MainLoop;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.event.ActionHandler;
import com.veltenex.event.EventBusType;
import com.veltenex.event.MainThreadListener;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.util.BindTimeoutTask;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.ResourceUtils;
import com.facebook.Session;

public class BTLinkFacebookView extends BBBaseCloseActionView
{
    private Button bindButton;

    /**
     * Package-private so BindEventListener can enable it and hand it to loginThen, which refreshes
     * the shown name and the hint.
     */
    CancelableRunnable accountRefresh = new FetchAccountTask(this);

    private MainThreadListener bindResultListener = new BindEventListener(this);
    private ActionHandler networkListener = new BindResultCallback(this);
    /**
     * Shared by ConnectClickListener and FacebookClickListener, so a click on either button within
     * 3000 ms of the last accepted click is ignored.
     */
    long lastClickTime = 0;
    /**
     * One confirm callback is reused for every disconnect prompt. FacebookClickListener sets its
     * providerId before showing the dialog.
     */
    UnbindConfirmCallback unbindCallback = new UnbindConfirmCallback(this);
    /**
     * Posted with a 15000 ms delay when a request starts, and cancelled on MainLoop by whichever
     * listener receives the result.
     */
    BindTimeoutTask timeoutTask = new BindTimeoutTask(this);

    public BTLinkFacebookView(Context _context)
    {
        super(_context);
    }

    @Override
    protected int _getContentViewId()
    {
        return (R.layout.bt_account_control);
    }

    public void onViewInit()
    {
        super.onViewInit();
        bindButton = (Button) findViewById(R.id.button);

        setCaption(ResourceUtils.getString(R.string.bt_facebook));
    }

    /**
     * When View begins display
     */
    public void onShowView()
    {
        super.onShowView();
        final AccountBindingManager manager = AccountBindingManager.getInstance();
        BBMyAccountBindingInfo binding = manager.getBinding("facebook");
        // A null binding, or any status other than 1, is treated as not linked.
        if (binding != null && binding.getBindStatus() == 1)
        {
            showConnected();
        }
        else
        {
            showConnectButton();
        }
    }

    // Bind an Existing Account.
    public final void startBinding()
    {
        _displayOp(ResourceUtils.getString(R.string.label_please_wait), false);
        // The timeout is posted before the request is sent, so a result that arrives at once can
        // still cancel it.
        MainLoop.getInstance().postDelayed(timeoutTask, 15000);

        FacebookManager.getInstance().bindExistingAccount();
    }

    @Override
    public void onInstallBBNotification()
    {
        super.onInstallBBNotification();
        // Registered under the account_bind_result name on the network bus. onFreeBBNotification
        // must unregister it with the same name, listener and bus.
        register("account_bind_result", bindResultListener, EventBusType.NETWORK_BUS);
        ChatSessionManager.getInstance().getListenerRegistry().addListener(networkListener);
    }

    @Override
    public void onFreeBBNotification()
    {
        super.onFreeBBNotification();
        unregister("account_bind_result", bindResultListener, EventBusType.NETWORK_BUS);
        ChatSessionManager.getInstance().getListenerRegistry().removeListener(networkListener);
    }

    /**
     * Three outcomes. With no active session, the name is shown after a bold "!" in the expiry
     * colour. With an active session but an empty name, it reopens the cached session and lets
     * UpdateNameRunnable set the name after login. Otherwise it shows the name as given.
     */
    final void updateUserName(final TextView nameView, String userName)
    {
        FacebookSession.getInstance();
        if (!FacebookSession.ensureActiveSession(false))
        {
            // The text is cleared first because the following calls append to whatever the view
            // already holds.
            nameView.setText("");

            final String MARK = "!";
            SpannableString span = new SpannableString(MARK);
            // Both spans cover only the single mark character, from 0 to MARK.length().
            span.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.zalsabex_seesion_expire)), 0, MARK.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new StyleSpan(Typeface.BOLD), 0, MARK.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            nameView.append(span);
            nameView.append(" ");
            nameView.append(userName);
        }
        else if (TextUtils.isEmpty(userName))
        {
            Session.openActiveSessionFromCache(AppContext.getApplication());
            FacebookManager.getInstance();
            FacebookManager.loginThen(new UpdateNameRunnable(this, nameView));
        }
        else
            nameView.setText(userName);
    }

    final void showConnectButton()
    {
        bindButton.setBackgroundResource(R.drawable.zalsabex_standard_btn_style);
        bindButton.setText(ResourceUtils.getString(R.string.bt_connect));
        // A new listener is attached on every call, replacing the previous click handler.
        bindButton.setOnClickListener(new ConnectClickListener(this));
    }

    protected final void showConnected()
    {

        TextView fbUserName = (TextView) findViewById(R.id.fb_user_name);
        AccountBindingManager manager = AccountBindingManager.getInstance();
        // Reads the stored "facebook_name" value with an empty default. An empty value takes the
        // login-and-fetch branch of updateUserName when a session is active.
        updateUserName(fbUserName, manager._getString("facebook" + "_name", ""));

        FacebookSession.getInstance();
        // Without an active session, the hint is shown and the button becomes Reconnect. With an
        // active session, the hint is hidden and the button becomes Disconnect in the cautious
        // style.
        if (!FacebookSession.ensureActiveSession(false))
        {
            findViewById(R.id.bt_account_control_hint).setVisibility(View.VISIBLE);
            bindButton.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.zalsabex_standard_btn_style));
            bindButton.setText(ResourceUtils.getString(R.string.bt_reconnect));
            bindButton.setOnClickListener(new ReconnectClickListener(this));
        }
        else
        {
            findViewById(R.id.bt_account_control_hint).setVisibility(View.GONE);
            bindButton.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.zalsabex_cautious_btn_style));
            bindButton.setText(ResourceUtils.getString(R.string.btn_disconnect));
            bindButton.setOnClickListener(new FacebookClickListener(this));
        }
    }

    @Override
    public void onDestroy()
    {
        accountRefresh.cancelRunnable();
        FacebookSession.getInstance();
        FacebookSession.runWhenSessionReady(accountRefresh);
        super.onDestroy();
    }
}
