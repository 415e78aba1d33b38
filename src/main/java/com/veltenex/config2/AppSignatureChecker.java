/*
 * Computes a SHA digest of the app's first signing certificate, Base64-encodes it and compares it
 * with two fixed values. It reports true only on a mismatch. Also holds global debug and mode
 * flags, plus helpers that throw runtime exceptions.
 */
package com.veltenex.config2;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Base64;

import com.veltenex.util.Logger;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class AppSignatureChecker {
	/**
	 * Gates DebugTasks in AppContext.initApp and the exception in throwIfDebug.
	 */
	public static boolean debugBuild = false;
	public static boolean signatureCheckEnabled = true;

	/**
	 * Returns true when the signing certificate matches neither of the known signatures.
	 */
	public static boolean verifySignature() {
	    boolean result = false;
	    try {
	        PackageInfo packageInfo = AppContext.getApplication().getPackageManager().getPackageInfo(
	                AppConfig.packageName, PackageManager.GET_SIGNATURES);

	        MessageDigest md = MessageDigest.getInstance("SHA");
	        md.update(packageInfo.signatures[0].toByteArray());
	        // Base64.DEFAULT appends a line break, so both compared strings end in "\n".
	        String str = Base64.encodeToString(md.digest(), Base64.DEFAULT);
	        
	        if (str.equals("lV8U817HrjCrVC+rr91+Hkc4Les=\n") || str.equals("Vrvn/WE89WUkHmLSZ533ju3ywyM=\n")) {
	            result = false;
	        }
	        else {
	            result = true;
	        }
	    } catch (PackageManager.NameNotFoundException e) {
	        Logger.exception(e);
	    } catch (NoSuchAlgorithmException e) {
	        Logger.exception(e);
	    }

	    return result;
	}

    /**
     * A copy signed with a foreign key may not sign in with a stored user.
     */
    public static boolean isLoginBlocked() {
        return verifySignature();
    }

    /**
     * Throws only when debugBuild is set; in other builds it does nothing.
     */
    public static void throwIfDebug(String err) {
        if (debugBuild) {
            throw new RuntimeException(err);
        }
    }

    public static boolean devMode = false;
    public static boolean testMode = false;
    public static boolean logEnabled = false;
    public static boolean strictMode = false;
    public static boolean offlineMode = false;

    public static void fail(boolean problem) {
        throw new RuntimeException("error");
    }
}
