package com.veltenex.discussion2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import RalriZo.IdInfo;
import RalriZo.IdInfo$Builder;
import RalriZo.RequestMessage$Builder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The queue the offline-message bodies are requested through (160/32): what it sends, sends
 * again and drops.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageRequestQueueTest {
    private final List<RequestMessage$Builder> sent = new ArrayList<RequestMessage$Builder>();

    private final MessageRequestQueue queue = new MessageRequestQueue() {
        @Override
        protected void __send(RequestMessage$Builder request) {
            sent.add(request);
        }
    };

    private static RequestMessage$Builder request(long... messageIds) {
        List<IdInfo> ids = new ArrayList<IdInfo>();
        for (long id : messageIds) {
            ids.add(new IdInfo$Builder().message_id(id).from_user_id(7).build());
        }
        return new RequestMessage$Builder().ids(ids);
    }

    @Test
    public void emptyAndSameRangeRequestsAreDroppedOthersSentUntilAcked() {
        queue.push(1, request());
        assertEquals(0, sent.size());
        assertNull(queue.get(1));

        RequestMessage$Builder first = request(10, 11, 12);
        queue.push(2, first);
        // Same first and last id as the one being sent, whatever lies between: dropped.
        queue.push(3, request(10, 99, 12));
        queue.push(4, request(10, 13));
        assertEquals(Arrays.asList(first, sent.get(1)), sent);
        assertSame(first, queue.get(2));
        assertNull(queue.get(3));

        queue.ack(4);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // Only the unanswered request goes out again.
        assertEquals(3, sent.size());
        assertSame(first, sent.get(2));
    }

    @Test
    public void anUnansweredRequestIsSentThreeTimesThenDropped() {
        queue.push(5, request(20, 21));
        for (int i = 0; i < 4; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        }
        assertEquals(3, sent.size());
        assertNull(queue.get(5));
        // A dropped request no longer blocks the same range.
        queue.push(6, request(20, 21));
        assertEquals(4, sent.size());
    }
}
