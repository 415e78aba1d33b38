package com.veltenex.session;

import com.veltenex.config2.AppConfig;
import com.veltenex.config2.AppSignatureChecker;
import com.veltenex.prefs.PrefsBase;

import java.util.Set;

/**
 * The chat server's address, kept across starts. initialize makes it the client's
 * AppConfig.eventListener; the address is AppConfig.serverAddress (host:port). The address of the
 * last successful auth ("last_auth_ip") is tried first until the server is switched or reset; the
 * test server flag (the debug screen's) always goes to the configured address. The region names
 * the auth server; the country is the one the server reported at login.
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
        AppSignatureChecker.offlineMode = isTestServer();
        AppConfig.eventListener = this;
    }

    /** The test flag was changed: the next connect goes to the configured address. */
    public void refreshServerAddress() {
        AppSignatureChecker.offlineMode = isTestServer();
        resetServerAddress();
    }

    /** Forgets the address of the last auth, so the next connect goes to the configured one. */
    public void resetServerAddress() {
        _unset("last_auth_ip");
    }

    /** The current server failed: the next connect moves on from the cached address. */
    public void switchServer(int step) {
        if (step > 0) {
            resetServerAddress();
        }
    }

    public void switchAddress(int step) {
        switchServer(step);
    }

    public boolean hasCountry() {
        return getCountry().length() > 0;
    }

    public String getCountry() {
        return _getString("country", "");
    }

    /** The auth region follows the country unless the debug screen chose one. */
    public void setCountry(String country) {
        _setString("country", country);
        if (!_getBoolean("region_override", false)) {
            _setString("region", country);
        }
    }

    public String getCountryCode() {
        return getCountry();
    }

    public void setRegionOverride(boolean override) {
        _setBoolean("region_override", override);
    }

    public void setRegion(String region) {
        _setString("region", region);
        resetServerAddress();
    }

    /** An IPv4 address held in a long (big-endian, low 32 bits) as dotted text. */
    public static String format(long address) {
        return ((address >> 24) & 0xff) + "." + ((address >> 16) & 0xff) + "." + ((address >> 8) & 0xff) + "." + (address & 0xff);
    }

    /** Dotted IPv4 text as a long, the inverse of format; 0 for anything else. */
    public static long addressToLong(String address) {
        String[] parts = address.trim().split("\\.");
        if (parts.length != 4) {
            return 0;
        }
        long value = 0;
        try {
            for (String part : parts) {
                value = (value << 8) | (Integer.parseInt(part) & 0xff);
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return value;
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
        return _getString("region", "SG") + " " + getServerAddress();
    }

    @Override
    public boolean isTestServer() {
        return _getBoolean("test_server", false);
    }

    @Override
    public boolean isSecure() {
        return false;
    }

    /**
     * A file server for a file whose download failed at the addresses in tried (ImageLoader and
     * DownloadManager record each failed one, to retry "on another address"): the main one if
     * untried, else the backup, else the main one again.
     */
    public String pickServer(Set<String> tried) {
        if (!tried.contains(AppConfig.fileStoreHost)) {
            return AppConfig.fileStoreHost;
        }
        if (!tried.contains(AppConfig.fileStoreBackupHost)) {
            return AppConfig.fileStoreBackupHost;
        }
        return AppConfig.fileStoreHost;
    }
}
