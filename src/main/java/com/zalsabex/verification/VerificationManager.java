package com.zalsabex.verification;

import Auth.S2C.LoginUserInfo;
import com.veltenex.bean.BBMyInfo;
import com.veltenex.discussion2.LoginManager;
import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.discussion2.TcpClientManager;
import com.veltenex.model.ItemStatus;
import com.veltenex.model.LoginInfo;
import com.veltenex.network.NetworkState;
import com.veltenex.session.MyInfoManager;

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
        NetworkState.getInstance().setPending(false);
    }

    private static LoginInfo pendingRequest;

    /**
     * The mobile login that verifies the number: sent without a code, the server sends one (by
     * SMS, or by a call when asked); sent with the code, it logs in.
     */
    public static LoginInfo getPendingRequest() {
        if (pendingRequest == null) {
            pendingRequest = new LoginInfo();
            pendingRequest.setProvider("mobile");
        }
        pendingRequest.setAccount(phoneNumber);
        return pendingRequest;
    }

    /**
     * The number entered (digits with the country code, without "+") becomes the one verified and
     * the account: the connection is opened if needed, and its login, a new user's (IsNew, until
     * logged in) sent without a code, asks the server for one.
     */
    public static void requestCode(String number) {
        phoneNumber = number;
        MyInfoManager.getInstance().setAccount(number);
        LoginInfo request = getPendingRequest();
        request.setToken("");
        request.setPhoneCallNeeded(false);
        LoginManager.getInstance().setLoginInfo(request);
        LoginManager.getInstance().setPrefetchDisabled(true);
        TcpClientManager.getInstance().connectIfNeeded();
    }

    public void resendSms() {
        LoginInfo request = getPendingRequest();
        request.setToken("");
        request.setPhoneCallNeeded(false);
        ProtocolRequests.sendMobileAuth(false, true, request);
    }

    public static void requestCall(LoginInfo request) {
        request.setToken("");
        request.setPhoneCallNeeded(true);
        ProtocolRequests.sendMobileAuth(false, true, request);
    }

    /** The code entered: the login goes out with it, and is kept as the login of the connection. */
    public static void submitCode(String code) {
        LoginInfo request = getPendingRequest();
        request.setToken(code);
        request.setPhoneCallNeeded(false);
        LoginManager.getInstance().setLoginInfo(request);
        ProtocolRequests.sendMobileAuth(false, true, request);
    }

    /** The profile of the new account (command 5), asked for by NeedFinishReg. */
    public static void register(ItemStatus request) {
        ProtocolRequests.sendFinishRegistration(request);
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
