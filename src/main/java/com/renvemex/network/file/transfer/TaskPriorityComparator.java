/*
 * Orders waiters by priority value, smaller first, so 1 comes before 5.
 */
package com.renvemex.network.file.transfer;

import java.util.Comparator;

final class TaskPriorityComparator implements Comparator {
    final FileTaskManager owner;

    TaskPriorityComparator(FileTaskManager owner) {
        this.owner = owner;
    }

    @Override
    public final int compare(Object arg0, Object arg1) {
        PendingRequest a = (PendingRequest)arg0;
        PendingRequest b = (PendingRequest)arg1;
        // The plain difference gives the wrong sign when the values are more than
        // Integer.MAX_VALUE apart.
        return a.priority - b.priority;
    }
}
