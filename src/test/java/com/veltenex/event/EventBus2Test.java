package com.veltenex.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventBus2Test {

    static final class Recorder extends MainThreadListener {
        final List<Event2> events = new ArrayList<Event2>();
        final List<Thread> threads = new ArrayList<Thread>();

        @Override
        public void onEvent(Event2 event) {
            events.add(event);
            threads.add(Thread.currentThread());
        }
    }

    @Test
    public void mainThreadListenerGetsPostedEventOnMainLooperUntilUnregistered() throws Exception {
        final Recorder listener = new Recorder();
        EventBus2.register("contact_list_refresh", listener, EventBusType.NETWORK_BUS);
        final Event2 event = new Event2(Integer.valueOf(7));

        Thread poster = new Thread(new Runnable() {
            @Override
            public void run() {
                EventBus2.getInstance(EventBusType.NETWORK_BUS).post("contact_list_refresh", event);
            }
        });
        poster.start();
        poster.join();
        // Another bus and another name do not reach it.
        EventBus2.getInstance(EventBusType.UI_BUS).post("contact_list_refresh", new Event2());
        EventBus2.getInstance(EventBusType.NETWORK_BUS).post("other_name", new Event2());
        assertTrue(listener.events.isEmpty());

        ShadowLooper.idleMainLooper();
        assertEquals(1, listener.events.size());
        assertSame(event, listener.events.get(0));
        assertSame(Looper.getMainLooper().getThread(), listener.threads.get(0));

        // Posted before unregistering but delivered after: dropped, like any later post.
        EventBus2.getInstance(EventBusType.NETWORK_BUS).post("contact_list_refresh", new Event2());
        EventBus2.unregister("contact_list_refresh", listener, EventBusType.NETWORK_BUS);
        EventBus2.getInstance(EventBusType.NETWORK_BUS).post("contact_list_refresh", new Event2());
        ShadowLooper.idleMainLooper();
        assertEquals(1, listener.events.size());
    }

    @Test
    public void networkBusListenerHearsEventPostedOnDefaultBus() {
        Recorder listener = new Recorder();
        EventBus2.register("authed_event", listener, EventBusType.NETWORK_BUS);
        EventBus2.getInstance().post("authed_event", new Event2());
        ShadowLooper.idleMainLooper();
        EventBus2.unregister("authed_event", listener, EventBusType.NETWORK_BUS);
        assertEquals(1, listener.events.size());
    }
}
