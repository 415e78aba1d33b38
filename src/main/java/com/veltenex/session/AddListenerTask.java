/*
 * Queues a listener under a key in the owner's pendingListeners map, creating that key's list on
 * first use so later additions append to it.
 */
package com.veltenex.session;

import java.util.ArrayList;
import java.util.List;

final class AddListenerTask implements Runnable {

    final FileCacheManager owner;
    final Long key;
    final FileCacheListener listener;

    AddListenerTask(FileCacheManager owner, Long key, FileCacheListener listener) {
        this.owner = owner;
        this.key = key;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // A missing key starts a new one-element list and an existing key appends, so adding the
        // same listener twice leaves it in the list twice.
        if (owner.pendingListeners.get(key) == null) {
            List<FileCacheListener> list = new ArrayList<FileCacheListener>();
            list.add(listener);

            owner.pendingListeners.put(key, list);
        } else {
            owner.pendingListeners.get(key).add(listener);
        }
    }
}
