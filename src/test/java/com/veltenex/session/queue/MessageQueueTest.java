package com.veltenex.session.queue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The resend rules chat sending rests on (ChatSendQueue and DiscussionChatSender are MessageQueues). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MessageQueueTest {

    static final class Queue extends MessageQueue {
        final List<Object> sent = new ArrayList<Object>();
        final List<Object> timedOut = new ArrayList<Object>();
        final List<Object> shutdown = new ArrayList<Object>();
        boolean valid = true;
        int errors;

        @Override
        protected boolean __isItemValid(Object item) {
            return valid;
        }

        @Override
        protected void __send(Object item) {
            sent.add(item);
            if ("broken".equals(item)) {
                throw new IllegalStateException("not connected");
            }
        }

        @Override
        protected void _onItemShutdown(Object item) {
            shutdown.add(item);
        }

        @Override
        protected void _onItemTimeout(Object item) {
            timedOut.add(item);
        }

        @Override
        protected void __onNonFatalError() {
            errors++;
        }
    }

    private static void runFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void messageIsResentUntilAckedAndThenNoMore() {
        Queue queue = new Queue();
        queue.push(7L, "hello");
        runFor(0);
        assertEquals(1, queue.sent.size());
        runFor(MessageQueue.RESEND_INTERVAL);
        assertEquals(2, queue.sent.size());

        assertEquals("hello", queue.ack(7L));
        runFor(MessageQueue.RESEND_INTERVAL * 3);
        assertEquals(2, queue.sent.size());
        assertTrue(queue.timedOut.isEmpty());
        assertEquals(null, queue.ack(7L));
    }

    @Test
    public void unansweredMessageTimesOutAfterItsLastTry() {
        Queue queue = new Queue();
        queue.push(1L, "lost");
        runFor(MessageQueue.RESEND_INTERVAL * (SendingQueue.MAX_SENDING_TIMES + 1));
        assertEquals(SendingQueue.MAX_SENDING_TIMES, queue.sent.size());
        assertEquals(1, queue.timedOut.size());
        assertFalse(queue.contains(1L));
    }

    @Test
    public void expiredMessageIsNotSentAndTimesOut() {
        Queue queue = new Queue();
        queue.valid = false;
        queue.push(2L, "old");
        runFor(0);
        assertTrue(queue.sent.isEmpty());
        assertEquals(1, queue.timedOut.size());
        assertFalse(queue.contains(2L));
    }

    @Test
    public void failedSendIsANonFatalErrorAndIsTriedAgain() {
        Queue queue = new Queue();
        queue.push(3L, "broken");
        runFor(MessageQueue.RESEND_INTERVAL);
        assertEquals(2, queue.sent.size());
        assertEquals(2, queue.errors);
    }

    @Test
    public void shutdownDropsEveryMessageAndReportsIt() {
        Queue queue = new Queue();
        queue.push(4L, "a");
        queue.push(5L, "b");
        queue.shutdownAll();
        runFor(MessageQueue.RESEND_INTERVAL);
        assertTrue(queue.sent.isEmpty());
        assertEquals(2, queue.shutdown.size());
        assertFalse(queue.contains(4L));
    }

    @Test
    public void removedMessageIsNotSentAgain() {
        Queue queue = new Queue();
        queue.push(6L, "deleted");
        runFor(0);
        queue.removeMsg(6L);
        runFor(MessageQueue.RESEND_INTERVAL * 2);
        assertEquals(1, queue.sent.size());
        assertTrue(queue.timedOut.isEmpty());
    }
}
