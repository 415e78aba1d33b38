package com.zalsabex.verification;

import Auth.S2C.LoginUserInfo;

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
}
