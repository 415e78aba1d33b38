package com.veltenex.orm.main;

/**
 * Holder of the unread counts of the sessions (table bb_unread_count_info).
 */
public final class UnreadCountStore {
    final UserDatabaseManager manager;

    public UnreadCountStore(final UserDatabaseManager manager) {
        this.manager = manager;
    }
}
