package com.ixtefen.android.gpns;

import static com.zalsabex.StandInUsers.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.ixtefen.android.gpns.d.MessageHandler;
import com.ixtefen.android.gpns.e.RegistrationStore;
import com.ixtefen.android.gpns.e.SettingsStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.net.BindException;
import java.util.concurrent.LinkedBlockingQueue;

import stubserver.gpns.GpnsServer;

@RunWith(RobolectricTestRunner.class)
public class GNotificationServiceTest {
    private final LinkedBlockingQueue<Message> replies = new LinkedBlockingQueue<Message>();
    private final Messenger replyTo = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            replies.add(Message.obtain(msg));
        }
    });
    private GpnsServer server;
    private int port;
    private ServiceController<GNotificationService> controller;

    @Before
    public void setUp() throws Exception {
        server = new GpnsServer(0);
        port = server.start();
        SettingsStore.getInstance(RuntimeEnvironment.getApplication()).putString("SERVER", "127.0.0.1:" + port);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
        server.stop();
    }

    private Message reply(final int what) throws Exception {
        final Message[] found = new Message[1];
        await("reply " + what, () -> {
            for (Message m; (m = replies.poll()) != null; ) {
                if (m.what == what) {
                    found[0] = m;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Starts the service and connects to it as the app's ServiceClient does (what 9991). */
    private Messenger bind() throws Exception {
        controller = Robolectric.buildService(GNotificationService.class).create();
        Messenger service = new Messenger(controller.get().onBind(new Intent()));
        Message connect = Message.obtain(null, 9991);
        connect.replyTo = replyTo;
        service.send(connect);
        return service;
    }

    private String register(Messenger service, int userId) throws Exception {
        Bundle data = new Bundle();
        data.putInt("ID", userId);
        Message register = Message.obtain(null, 0, data);
        register.replyTo = replyTo;
        service.send(register);
        return ((Bundle) reply(1).obj).getString("REGISTRATION_ID");
    }

    @Test
    public void registersWithThePushServerAndAnswersTheAppWithItsRegistrationId() throws Exception {
        Messenger service = bind();
        await("registration", () -> RegistrationStore.getRegistrationId() != -1);

        String registrationId = register(service, 4242);

        assertEquals(String.valueOf(RegistrationStore.getRegistrationId()), registrationId);
        assertTrue(server.push(Long.parseLong(registrationId), "{}"));
        assertEquals(4242, SettingsStore.getInstance().getLong("ZALSABEX_ID", -1));
        assertTrue(RegistrationStore.getDeviceId() >= 0);
    }

    @Test
    public void aPushReachesTheAppAsABroadcastAndIsAcknowledged() throws Exception {
        bind();
        await("registration", () -> RegistrationStore.getRegistrationId() != -1);
        final long registrationId = RegistrationStore.getRegistrationId();

        server.push(registrationId, "{\"content\":\"hello\",\"parameter\":\"7\"}");
        await("acknowledgement", () -> server.countPending(registrationId) == 0);

        Intent delivered = null;
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (MessageHandler.ACTION_RECEIVE.equals(intent.getAction())) {
                delivered = intent;
            }
        }
        assertNotNull(delivered);
        assertEquals("{\"content\":\"hello\",\"parameter\":\"7\"}", delivered.getStringExtra("DATA"));
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), delivered.getPackage());
    }

    @Test
    public void afterTheServerGoesAwayTheServiceConnectsAgainAndKeepsItsRegistrationId() throws Exception {
        bind();
        await("registration", () -> RegistrationStore.getRegistrationId() != -1);
        final long registrationId = RegistrationStore.getRegistrationId();

        server.stop();
        server = new GpnsServer(port);
        for (int i = 0; ; i++) {
            try {
                server.start();
                break;
            } catch (BindException e) {
                // the port is freed a moment after the old server closed it
                if (i == 50) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
        await("registration anew", () -> server.push(registrationId, "again"));
        await("delivery after reconnecting", () -> server.countPending(registrationId) == 0);
        assertEquals(registrationId, RegistrationStore.getRegistrationId());
    }
}
