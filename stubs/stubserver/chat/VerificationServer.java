/*
 * Stand-in phone verification of the stand-in chat server (not the real one). A new user's mobile
 * login (command 4 with IsNew) verifies its number with the code in OAuthRawInfo's Content:
 *   empty code     a new six-digit code is made for the number and sent, by SMS or by a call
 *                  (NeedPhoneCall): no frame answers; the code is kept as the number's last
 *                  message, which sentCode reads in place of the phone.
 *   the code       the number is verified on the device (DeviceId); ChatServer goes on with the
 *                  login: a new number gets its user and 4 NeedFinishReg (as does one whose
 *                  profile is not filled yet), a known one logs in.
 *   another code   32 ErrorInfo type 5, as for a wrong password.
 * A code stays valid until the next one is asked for. A user verified on a device logs in from it
 * later without a password. Codes and devices live in memory.
 */
package stubserver.chat;

import Auth.C2S.OAuthLogin;
import Auth.C2S.OAuthRawInfo;
import Auth.S2C.ErrorInfo$Builder;

import com.squareup.wire.ByteString;

import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

final class VerificationServer {
    private final SecureRandom random = new SecureRandom();
    /** the last code sent to each number */
    private final Map<String, String> codes = new HashMap<String, String>();
    /** the device each number was last verified on */
    private final Map<String, ByteString> devices = new HashMap<String, ByteString>();

    /**
     * Whether the login's code verifies its number; a code asked for is sent, and a wrong one
     * refused.
     */
    boolean verify(ChatServer.Session session, OAuthLogin login, OAuthRawInfo raw) {
        String code = raw.Content == null ? "" : new String(raw.Content.toByteArray(), Charset.forName("UTF-8"));
        synchronized (this) {
            if (code.isEmpty()) {
                codes.put(raw.Account, String.format("%06d", random.nextInt(1000000)));
                return false;
            }
            if (code.equals(codes.get(raw.Account))) {
                devices.put(raw.Account, login.DeviceId);
                return true;
            }
        }
        session.send(32, new ErrorInfo$Builder().Type(5).Reason("wrong code").build());
        return false;
    }

    synchronized boolean verifiedOn(String account, ByteString device) {
        return device != null && device.equals(devices.get(account));
    }

    synchronized String sentCode(String account) {
        return codes.get(account);
    }
}
