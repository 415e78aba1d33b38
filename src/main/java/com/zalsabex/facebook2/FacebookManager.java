/*
 * A singleton that ties a Facebook session to the app account. It either broadcasts an existing
 * binding, or fetches the user and binds, uploads account info to the binding manager, and logs in
 * with Facebook credentials over TCP. uploadAccountInfo caches userId and accessToken, and
 * tryBindPending reuses them. The instance registers itself as a logout listener when it is
 * created, and logout clears the cached values, the pending flag and the session.
 */
package com.zalsabex.facebook2;

import android.content.pm.PackageManager;

import com.zalsabex.R;
import com.zalsabex.facebook.FacebookSession;
import com.zalsabex.features.AccountBindingManager;
import com.veltenex.bean.BBMyAccountBindingInfo;
import com.veltenex.config2.AppContext;
import com.veltenex.discussion2.LoginManager;
import com.veltenex.discussion2.TcpClientManager;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.event.bus.data.AccountBindEvent;
import com.veltenex.event.bus.data.BindAction;
import com.veltenex.model.LoginInfo;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.LogoutListener;
import com.veltenex.session.LogoutManager;
import com.veltenex.prefs.ToastManager;

/**
 * Manager to handle facebook integration.
 */
public final class FacebookManager implements LogoutListener {
    /**
     * Created on the first getInstance call; creating it also registers it with LogoutManager.
     */
    private static FacebookManager instance;
    private String accountName;
    /**
     * accessToken and userId are filled by uploadAccountInfo and read by tryBindPending; they are
     * null before any upload and after logout.
     */
    String accessToken;
    String userId;
    /**
     * Read only by tryBindPending; setPendingBind sets it and logout resets it to false.
     */
    private boolean pendingBind = false;
    /**
     * Register the logout event.
     */
    private FacebookManager(){
        LogoutManager.getInstance().addListener(this);
    }

    public final void setPendingBind(boolean bind){
        this.pendingBind = bind;
    }

    public static FacebookManager getInstance(){
        if (instance == null){
            instance = new FacebookManager();
        }
        return instance;
    }

    public final void setAccountName(String accountName){
        this.accountName = accountName;
    }

    public final String getAccountName(){
        return this.accountName;
    }

    /**
     * Returns true once a login has been started with the cached userId and accessToken, which may
     * be null if no upload has happened yet.
     */
    public final boolean tryBindPending() {
        if (pendingBind){
            bindAccount(userId, accessToken, true);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds a login with the Facebook user id as the account, the access token as the password
     * and the stored accountName as the token, and turns on auto-login. The login is then handed
     * to LoginManager; the connection sends it once it is up.
     */
    public final void bindAccount(String userId, String accessToken, boolean isSilent) {
        // Try to Login with the account
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setAccount(userId);
        loginInfo.setPassword(accessToken);
        loginInfo.setNickname(null);
        loginInfo.setToken(this.accountName);
        loginInfo.setRemember(true);
        loginInfo.setProvider("facebook");
        LoginManager.getInstance().enableAutoLogin(true);
        LoginManager.getInstance().setLoginInfo(loginInfo);

        // Connect; the connection, once up, sends the login.
        TcpClientManager.getInstance().connectIfNeeded();

        UserDatabaseManager.getGroupManager();
    }

    /**
     * Uploads the Facebook account info, fetching the user first if needed.
     */
    public final void syncAccount() {

        // Without an active session nothing happens. Without a user, the user is fetched first and
        // FacebookRefreshTask uploads once the user is set.
        if (FacebookSession.hasActiveSession()) {
            // Already has User Information, so just call upload Account
            if(FacebookSession.getInstance().hasUser()){
                uploadAccountInfo();
            // Refresh and Sync Account subsequently
            }else{
                FacebookManager.getInstance().loginThen(new FacebookRefreshTask(this));
            }
        }
    }

    final void uploadAccountInfo() {
        if(FacebookSession.getInstance().hasUser()){
            // If the session cannot be made active, an error toast is shown and the cached ids
            // keep their earlier values.
            if(!FacebookSession.ensureActiveSession(true)){
                ToastManager.showToastResource(R.string.facebook_error);
                return;
            }
            userId = FacebookSession.getInstance().getUser().getId();
            accessToken = FacebookSession.getAccessToken();
            AccountBindingManager.bindAccount("facebook", userId, accessToken, false);
        }
    }

    /**
     * Try to bind with an existing account.
     * @return true if there is an active Facebook session, false otherwise.
     */
    public final boolean bindExistingAccount(){
        if (FacebookSession.hasActiveSession()){
            // Clears the session user first, so the fetch started below sets it again.
            FacebookSession.getInstance().setUser(null);
            BBMyAccountBindingInfo info = AccountBindingManager
                    .getInstance().getBinding("facebook");
            // With a stored binding of status 1, no request is sent; a bind-success event is
            // broadcast straight onto the network bus.
            if (info != null && info.getBindStatus() == 1){
                // And broadcast an event to notify that it is binded.
                EventBus2.broadcast("account_bind_result", new AccountBindEvent(new RequestId(65537L), 0, BindAction.BIND,
                        "facebook"
                        ), EventBusType.NETWORK_BUS);
            }else{
                loginThen(new FacebookBindRunnable(this));
            }
            return true;
        }
        return false;
    }

    /**
     * Unlike loginThen, this checks the fetched id against the stored binding and can report
     * failure.
     */
    public static void loginWithCallbacks(Runnable onSuccess, Runnable onFailure) {
        FacebookSession.fetchCurrentUser(new FacebookBindTask(onSuccess, onFailure, true));
    }

    public static void loginThen(Runnable onSuccess) {
        FacebookSession.fetchCurrentUser(new FacebookBindTask(onSuccess, null, false));
    }

    public static boolean isFacebookInstalled() {

        boolean installed = false;
        // getApplicationInfo throws NameNotFoundException when the package is absent, which leaves
        // installed false.
        try {
            AppContext.getApplication().getPackageManager()
                    .getApplicationInfo("com.facebook.katana", 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return installed;
    }

    @Override
    public final void logout() {
        this.accountName = null;
        this.accessToken = null;
        this.userId = null;
        this.pendingBind = false;
        // The local fields are cleared before the session itself is logged out.
        FacebookSession.getInstance().logout();
    }
}
