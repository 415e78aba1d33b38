package com.veltenex.data.item;

/**
 * A message row as its long-press menu acts on it: its state (3 and 4 failed, so it can be sent
 * again), whether it is a whisper, and the menu's actions.
 */
public abstract class ChatItem {

    public abstract boolean inWhisperMode();

    public abstract int getState();

    public abstract void postItemToBuzz();

    public abstract void deleteItem();

    public abstract void copyItem();

    public abstract void forwardItem();

    public abstract void resendItem();
}
