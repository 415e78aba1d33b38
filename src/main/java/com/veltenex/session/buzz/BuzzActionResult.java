package com.veltenex.session.buzz;

/**
 * The result of an action on a post (a rating or a comment sent): the post and a result code.
 */
public final class BuzzActionResult {
    public static final int RESULT_SUCCESS = 0;

    public final long itemId;
    public final int resultCode;

    public BuzzActionResult(long itemId, int resultCode) {
        this.itemId = itemId;
        this.resultCode = resultCode;
    }
}
