package com.veltenex.ui.control;

/**
 * A chat screen as its session's changes reach it: the status to show, a new title, and the
 * check-in level being composed to drop.
 */
public interface ImageCodec {
    void updateStatus(int status);

    void updateTitleText(String title);

    void removeMessage(int level);
}
