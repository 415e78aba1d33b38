package com.veltenex.manager.queue;

import com.veltenex.loop.MainLoop;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests waiting for their answer, by key: a pushed request is sent at once and again every
 * RESEND_INTERVAL ms until it is acked, at most MAX_SENDING_TIMES times; then it is dropped.
 */
public abstract class RequestQueue<T> {

    static final int RESEND_INTERVAL = 10 * 1000;
    static final int MAX_SENDING_TIMES = 3;

    protected final List<RequestEntry<T>> m_sendingList = new ArrayList<RequestEntry<T>>();

    protected abstract void __send(T request);

    public void push(long key, T request) {
        synchronized (this) {
            m_sendingList.add(new RequestEntry<T>(key, request));
        }
        sendNow(key);
    }

    /** The request queued under the key, or null. */
    public final synchronized T get(long key) {
        RequestEntry<T> entry = find(key);
        return entry == null ? null : entry.request;
    }

    /** The answer came: the request is not sent again. */
    public final synchronized void ack(long key) {
        remove(find(key));
    }

    public final synchronized void shutdownAll() {
        for (RequestEntry<T> entry : new ArrayList<RequestEntry<T>>(m_sendingList)) {
            remove(entry);
        }
    }

    final void sendNow(long key) {
        T request;
        synchronized (this) {
            RequestEntry<T> entry = find(key);
            if (entry == null) {
                return;
            }
            if (entry.sentTimes >= MAX_SENDING_TIMES) {
                remove(entry);
                return;
            }
            entry.sentTimes++;
            entry.task = new RequestSendTask(this, key);
            MainLoop.getInstance().postDelayed(entry.task, RESEND_INTERVAL);
            request = entry.request;
        }
        __send(request);
    }

    private RequestEntry<T> find(long key) {
        for (RequestEntry<T> entry : m_sendingList) {
            if (entry.key == key) {
                return entry;
            }
        }
        return null;
    }

    private void remove(RequestEntry<T> entry) {
        if (entry != null) {
            if (entry.task != null) {
                MainLoop.getInstance().remove(entry.task);
            }
            m_sendingList.remove(entry);
        }
    }
}
