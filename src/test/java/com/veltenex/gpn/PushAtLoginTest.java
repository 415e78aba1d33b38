package com.veltenex.gpn;

import static com.zalsabex.StandInUsers.await;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.ixtefen.android.gpns.GNotificationService;
import com.ixtefen.android.gpns.e.SettingsStore;
import com.zalsabex.StandInUsers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import stubserver.gpns.GpnsServer;

/**
 * Push (N2): after login the chat server holds the app's push tokens.
 */
@RunWith(RobolectricTestRunner.class)
public class PushAtLoginTest {
    private StandInUsers users;
    private GpnsServer pushServer;
    private ServiceController<GNotificationService> pushService;

    @Before
    public void setUp() throws Exception {
        pushServer = new GpnsServer(0);
        SettingsStore.getInstance(RuntimeEnvironment.getApplication()).putString("SERVER", "127.0.0.1:" + pushServer.start());
        users = new StandInUsers();
        // the push service the app binds to (the host makes a bound service's binder this way)
        pushService = Robolectric.buildService(GNotificationService.class).create();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), GNotificationService.class), pushService.get().onBind(new Intent()));
    }

    @After
    public void tearDown() throws Exception {
        pushService.destroy();
        users.stop();
        pushServer.stop();
    }

    /** Google's token (Play services being there), and the app's own push service's registration. */
    @Test
    public void afterLoginTheServerHoldsThePushTokens() throws Exception {
        users.loginA("6591230061", "Alice");
        await("the Google token", () -> users.server.getDeviceToken("6591230061", "google") != null);
        await("the push service's token", () -> users.server.getDeviceToken("6591230061", "garena") != null);
    }
}
