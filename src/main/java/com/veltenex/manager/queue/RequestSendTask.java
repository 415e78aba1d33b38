package com.veltenex.manager.queue;

final class RequestSendTask implements Runnable {
    private final RequestQueue<?> queue;
    private final long key;

    RequestSendTask(RequestQueue<?> queue, long key) {
        this.queue = queue;
        this.key = key;
    }

    @Override
    public void run() {
        queue.sendNow(key);
    }
}
