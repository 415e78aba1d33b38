package com.zalsabex.verification;

import com.veltenex.bean.BBMyInfo;
import com.veltenex.discussion2.LoginManager;
import com.veltenex.discussion2.TcpClientManager;
import com.veltenex.model.LoginInfo;

/**
 * Signs the user in: with the account a registration verified, or with the one stored on the
 * device.
 */
public final class VerificationManager {
    private static final VerificationManager instance = new VerificationManager();

    private VerificationManager() {
    }

    public static VerificationManager getInstance() {
        return instance;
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
