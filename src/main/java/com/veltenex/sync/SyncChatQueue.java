package com.veltenex.sync;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.loop.MainLoop;

import java.util.ArrayList;
import java.util.List;

/**
 * Chats that arrive while messages are fetched in a burst (offline sync) are announced together,
 * one "chat_arrived" each, once no further chat came for a second.
 */
public final class SyncChatQueue implements Runnable {
    private static final SyncChatQueue instance = new SyncChatQueue();

    private final List<BBBuddyChat> chats = new ArrayList<BBBuddyChat>();

    public static SyncChatQueue getInstance() {
        return instance;
    }

    private SyncChatQueue() {
    }

    public synchronized void enqueue(BBBuddyChat chat) {
        chats.add(chat);
        MainLoop.getInstance().remove(this);
        MainLoop.getInstance().postDelayed(this, 1000);
    }

    @Override
    public void run() {
        List<BBBuddyChat> arrived;
        synchronized (this) {
            arrived = new ArrayList<BBBuddyChat>(chats);
            chats.clear();
        }
        for (BBBuddyChat chat : arrived) {
            EventBus2.getInstance().post("chat_arrived", new Event2(chat));
        }
    }
}
