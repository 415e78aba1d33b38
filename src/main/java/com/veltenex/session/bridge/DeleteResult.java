package com.veltenex.session.bridge;

import java.util.List;

/**
 * The server's answer to a buddy deletion (command 103), told on "buddy_delete_result": the users
 * no longer buddies.
 */
public final class DeleteResult {
    public static final int RESULT_DELETED = 0;

    public final int resultCode;
    public final List<Integer> userIds;

    public DeleteResult(int resultCode, List<Integer> userIds) {
        this.resultCode = resultCode;
        this.userIds = userIds;
    }
}
