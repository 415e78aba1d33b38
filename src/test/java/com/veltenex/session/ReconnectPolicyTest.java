package com.veltenex.session;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReconnectPolicyTest {

    @Test
    public void backOffDoublesThenMovesOffTheCachedServer() {
        AddressFormatter.getInstance().initialize();
        AddressFormatter.getInstance()._setString("last_auth_ip", "127.0.0.1:9101");
        ReconnectPolicy policy = ReconnectPolicy.getInstance();
        policy.resetRetry();

        assertEquals(1000, policy.nextDelay(false));
        assertEquals(2000, policy.nextDelay(false));
        assertEquals(4000, policy.nextDelay(false));
        assertEquals("127.0.0.1:9101", AddressFormatter.getInstance()._getString("last_auth_ip", ""));
        // the fourth retry leaves the cached server and starts over
        assertEquals(1000, policy.nextDelay(false));
        assertEquals("", AddressFormatter.getInstance()._getString("last_auth_ip", ""));
        assertEquals(1000, policy.nextDelay(false));
        // a server that could not be reached is left at once
        AddressFormatter.getInstance()._setString("last_auth_ip", "127.0.0.1:9101");
        assertEquals(1000, policy.nextDelay(true));
        assertEquals("", AddressFormatter.getInstance()._getString("last_auth_ip", ""));
    }
}
