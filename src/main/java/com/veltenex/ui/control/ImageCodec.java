package com.veltenex.ui.control;

/**
 * A chat screen as its session's changes reach it: the status to show, a new title, and the
 * check-in level it begins (its next message is that check-in).
 */
public interface ImageCodec {
    void updateStatus(int status);

    void updateTitleText(String title);

    void removeMessage(int level);
}
