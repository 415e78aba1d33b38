package com.veltenex.loop;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class MainLoopTest {

    @Test
    public void delayedTaskRemovedBeforeItsTimeNeverRuns() {
        final AtomicInteger runs = new AtomicInteger();
        Runnable timeout = new Runnable() {
            @Override
            public void run() {
                runs.incrementAndGet();
            }
        };
        MainLoop.getInstance().postDelayed(timeout, 3000);
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        MainLoop.getInstance().remove(timeout);
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
        assertEquals(0, runs.get());

        // The same task posted again and left alone runs once, at its time.
        MainLoop.getInstance().postDelayed(timeout, 3000);
        ShadowLooper.idleMainLooper(2999, TimeUnit.MILLISECONDS);
        assertEquals(0, runs.get());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(1, runs.get());
    }
}
