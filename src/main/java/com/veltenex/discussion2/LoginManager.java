/*
 * Holds the current login credentials and drives login in one of two ways. An online login sends a
 * provider-specific auth request. An offline login restores the stored user, switches the user
 * database and reloads the caches. Both paths are steered by the shared RuntimeFlags: the ready
 * flag chooses the branch taken by login(), and the sync flag makes offline work stand down once
 * an online session exists. offlineLogin sets the ready flag and sessionInfo before asking
 * TcpClientManager to connect, so a later login() call takes the offline branch.
 */
package com.veltenex.discussion2;

import com.veltenex.bean.BBMyInfo;
import com.veltenex.config2.AppConfig;
import com.veltenex.discussion.DiscussionCache;
import com.veltenex.model.LoginInfo;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.MyInfoManager;
import com.veltenex.session.MyInfoStore;
import com.veltenex.session.RuntimeFlags;
import com.veltenex.p.buddy.BuddyCache;
import com.veltenex.util.Logger;

public final class LoginManager
{
    private LoginInfo loginInfo;
    private static LoginManager instance;
    private LoginInfo sessionInfo;
    /**
     * Passed along with the mobile auth request only.
     */
    private boolean prefetchDisabled = false;
    /**
     * Sent with the mobile auth request and changed through enableAutoLogin.
     */
    private boolean autoLogin = true;

    private LoginManager()
    {
    }

    public static LoginManager getInstance()
    {
        if (instance == null)
        {
            instance = new LoginManager();
        }

        return instance;
    }

    public final void setLoginInfo(LoginInfo loginInfo)
    {
        // Clearing ready means the next login() takes the online branch with these credentials.
        RuntimeFlags.getInstance().setReady(false);
        this.loginInfo = loginInfo;
    }

    public final boolean isLoginInfoEmpty()
    {
        return this.loginInfo == null;
    }

    public final void enableAutoLogin(boolean status)
    {
        this.autoLogin = status;
    }

    public final void login()
    {
        // Online branch: runs only when not ready and credentials exist. A provider other than the
        // two strings checked below sends nothing.
        if (!RuntimeFlags.getInstance().isReady() && !isLoginInfoEmpty())
        {
            // Provider and password are copied into MyInfoManager before any request goes out.
            MyInfoManager.getInstance().setProvider(this.loginInfo.getProvider());
            MyInfoManager.getInstance().setPassword(this.loginInfo.getPassword());
            if (this.loginInfo.hasProvider())
            {
                RuntimeFlags.getInstance().setReady(false);
                if (this.loginInfo.getProvider().equals("mobile"))
                {
                    ProtocolRequests.getInstance();
                    ProtocolRequests.sendMobileAuth(this.autoLogin, this.prefetchDisabled, this.loginInfo);
                }
                else if (this.loginInfo.getProvider().equals("facebook"))
                {
                    ProtocolRequests.getInstance();
                    ProtocolRequests.sendOAuthLogin(this.loginInfo.getAccount(), this.loginInfo.getPassword(), this.loginInfo.getProvider(),
                            this.loginInfo.getToken());
                }
            }
        }
        else if (RuntimeFlags.getInstance().isReady() && !RuntimeFlags.getInstance().isSyncEnabled())
        {
            RuntimeFlags.getInstance().setReady(true);
            // Offline branch: replays the sessionInfo built by offlineLogin. It is null if
            // offlineLogin never reached that step.
            ProtocolRequests.sendOfflineLogin(this.sessionInfo, null, -1);
        }
        else
        {
            // Reached when ready and sync are both set, or when not ready and no credentials
            // exist.
            RuntimeFlags.getInstance().setReady(false);
            Logger.warn("attempt an offline login but the login session has been established");
        }
        // Runs on every branch, so the next connect starts again from the base timeout with no
        // per-attempt extra.
        TcpClientManager.getInstance().resetAttempts();
    }

    public final String getLoginType()
    {
        return loginInfo == null ? null : loginInfo.getProvider();
    }

    public final void setPrefetchDisabled(boolean disabled)
    {
        this.prefetchDisabled = disabled;
    }

    /**
     * Returns true only when it has set up the offline session and asked for a connection. A valid
     * stored user that cannot go ahead yet only sets the debug-mode flag, and the log calls this
     * scheduling.
     */
    public final boolean offlineLogin(boolean forceScheduling)
    {
        Logger.debug("msg-prefetch start offline-login");
        // An online session already exists, so nothing is restored and the method returns false.
        if (RuntimeFlags.getInstance().isSyncEnabled())
        {
            Logger.debug("msg-prefetch cancel offline login on top of an online login session");
        }
        else
        {
            BBMyInfo myInfo = MyInfoStore.getMyInfo();

            if (myInfo.isValid())
            {
                // The stored user id goes into AppConfig.counter before the database switch, which
                // reads it back.
                AppConfig.counter = myInfo.getUserId();
                UserDatabaseManager.getInstance().switchUser(AppConfig.counter);
                BuddyCache.getInstance().reloadBuddies((Runnable) null);
                BuddyCache.getInstance().reloadServiceBuddies((Runnable) null);
                DiscussionCache.getInstance().runAfterSync((Runnable) null);

                // Goes ahead when forced, when not ready yet, or when no connection exists or is
                // in progress. Otherwise, for example when ready and connected, it only marks the
                // login as scheduled.
                if (forceScheduling
                        || !RuntimeFlags.getInstance().isReady()
                        || (!TcpClientManager.getInstance().isConnected() && !TcpClientManager.getInstance().isConnecting()))
                {
                    RuntimeFlags.getInstance().setDebugMode(false);
                    // Ready must be true before connectIfNeeded. On an existing connection that
                    // call posts LoginRetryTask, and login() then takes the offline branch with
                    // sessionInfo.
                    RuntimeFlags.getInstance().setReady(true);
                    sessionInfo = RuntimeFlags.createDefaultRequest();
                    
                    TcpClientManager.getInstance().connectIfNeeded();
                    return true;
                }

                Logger.debug("msg-prefetch schedule an offline-login");
                RuntimeFlags.getInstance().setDebugMode(true);
            }
        }
        return false;
    }
}
