package com.zalsabex.verification;

import Auth.S2C.LoginUserInfo;
import com.veltenex.bean.BBMyInfo;
import com.veltenex.discussion2.LoginManager;
import com.veltenex.discussion2.TcpClientManager;
import com.veltenex.model.LoginInfo;

/**
 * The phone verification of the registration: the number being verified. A login ends any
 * verification still pending, since the account it was for is now logged in.
 */
public final class VerificationManager {
    private static final VerificationManager instance = new VerificationManager();

    private static String phoneNumber;

    private VerificationManager() {
    }

    public static VerificationManager getInstance() {
        return instance;
    }

    /** The number under verification, without "+"; null when none is pending. */
    public static String getPhoneNumber() {
        return phoneNumber;
    }

    public void onLogin(LoginUserInfo info) {
        phoneNumber = null;
    }

    /**
     * Logs in again as the stored user: his credentials become the login's, and the connection,
     * once up, sends them.
     */
    public static void onLoggedIn(BBMyInfo info) {
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setProvider(info.getProvider());
        loginInfo.setAccount(info.getAccount());
        loginInfo.setPassword(info.getPassword());
        LoginManager.getInstance().setLoginInfo(loginInfo);
        TcpClientManager.getInstance().connectIfNeeded();
    }
}
