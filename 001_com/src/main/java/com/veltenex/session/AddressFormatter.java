package com.veltenex.session;

import com.veltenex.config2.AppConfig;
import com.veltenex.prefs.PrefsBase;

/**
 * The chat server's address, kept across starts. initialize makes it the client's
 * AppConfig.eventListener; the address is AppConfig.serverAddress (host:port).
 */
public final class AddressFormatter extends PrefsBase implements EventListener {
    private static AddressFormatter instance;

    private AddressFormatter() {
        check();
    }

    public static synchronized AddressFormatter getInstance() {
        if (instance == null) {
            instance = new AddressFormatter();
        }
        return instance;
    }

    @Override
    protected String _getUserProfileName() {
        return "server_address";
    }

    public void initialize() {
        AppConfig.eventListener = this;
    }

    @Override
    public String getServerAddress() {
        return AppConfig.serverAddress;
    }

    @Override
    public String getCurrentServer() {
        return getServerAddress();
    }

    @Override
    public String getAuthServer() {
        return getServerAddress();
    }

    @Override
    public boolean isTestServer() {
        return _getBoolean("test_server", false);
    }

    @Override
    public boolean isSecure() {
        return false;
    }
}
