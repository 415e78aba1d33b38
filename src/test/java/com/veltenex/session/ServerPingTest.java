package com.veltenex.session;

import static com.zalsabex.StandInUsers.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.veltenex.discussion2.TcpClientManager;
import com.veltenex.loop.BackgroundExecutor;
import com.zalsabex.StandInUsers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The server ping: when the app comes back to the front (BBBaseActivity's stop and resume), the
 * server is asked to echo an id (254); an echo keeps the connection, none drops it.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerPingTest {
    private StandInUsers users;
    /** holds the background thread, where the echo is handled, until released */
    private final CountDownLatch release = new CountDownLatch(1);

    @Before
    public void setUp() throws Exception {
        users = new StandInUsers();
        users.loginA("6591230301", "Alice");
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    release.await(20, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        });
        // a ping of an earlier test whose echo had not come when that test ended stays pending: its
        // timer was on the main loop, which Robolectric empties between tests
        FileCacheManager.getInstance().setPingPending(false);
        FileCacheManager.getInstance().setActive(false);
        FileCacheManager.getInstance().enterBackground();
        FileCacheManager.getInstance().setActive(true);
        assertTrue(FileCacheManager.getInstance().pingPending);
    }

    @After
    public void tearDown() throws Exception {
        release.countDown();
        users.stop();
    }

    @Test
    public void theEchoKeepsTheConnection() throws Exception {
        int connection = TcpClientManager.getInstance().getConnectionId();
        release.countDown();
        await("the echo", () -> !FileCacheManager.getInstance().pingPending);
        ShadowLooper.idleMainLooper(FileCacheManager.PING_TIMEOUT_MS + 1000, TimeUnit.MILLISECONDS);
        assertTrue(TcpClientManager.getInstance().isConnected());
        assertEquals(connection, TcpClientManager.getInstance().getConnectionId());
    }

    @Test
    public void withNoEchoInTimeTheConnectionIsDropped() throws Exception {
        ShadowLooper.idleMainLooper(FileCacheManager.PING_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        assertFalse(FileCacheManager.getInstance().pingPending);
        assertFalse(TcpClientManager.getInstance().isConnected());
    }
}
