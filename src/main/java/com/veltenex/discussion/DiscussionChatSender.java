/*
 * Queues outgoing discussion chat messages through the MessageQueue base and sends each through
 * DiscussionManager. A message stays valid only within ten minutes of its timestamp; on shutdown
 * or timeout it is marked failed and removed from the queue.
 */
package com.veltenex.discussion;

import com.veltenex.bean.BBDiscussionChat;
import com.veltenex.discussion2.DiscussionManager;
import com.veltenex.message.ChatMessageSender;
import com.veltenex.session.FileCacheManager;
import com.veltenex.session.queue.MessageQueue;
import com.veltenex.util.TimeUtil;

import java.util.concurrent.TimeUnit;

public class DiscussionChatSender extends MessageQueue {
    @Override
    protected boolean __isItemValid(Object msg) {
        final BBDiscussionChat m = (BBDiscussionChat) msg;
        // Valid while the clock and the message timestamp differ by at most 600 seconds, in either
        // direction.
        return Math.abs(TimeUtil.now() - m.getTimestamp()) <= TimeUnit.MINUTES.toSeconds(10);
    }

    @Override
    protected void __send(Object msg) {
        BBDiscussionChat m = (BBDiscussionChat) msg;
        DiscussionManager.getInstance().sendChatMessage(m);

    }

    @Override
    protected void _onItemShutdown(Object msg) {
        handleFailedChat((BBDiscussionChat) msg);
    }

    @Override
    protected void _onItemTimeout(Object msg) {
        handleFailedChat((BBDiscussionChat) msg);
    }

    // Singleton
    private static volatile DiscussionChatSender instance;

    /**
     * Double-checked locking on the volatile field creates at most one instance.
     */
    public static DiscussionChatSender getInstance() {
        if (instance == null) {
            synchronized (DiscussionChatSender.class) {
                if (instance == null) {
                    instance = new DiscussionChatSender();
                }

            }
        }
        return instance;
    }

    private DiscussionChatSender() {

    }

    /**
     * if message failed, mark it and remove it from the resend queue
     */
    private void handleFailedChat(BBDiscussionChat message) {
        ChatMessageSender.getInstance();
        ChatMessageSender.markFailed(message);
        removeMsg(message.getMsgid());
    }

    /**
     * Non-fatal queue errors reset the file cache.
     */
    @Override
    protected void __onNonFatalError() {
        FileCacheManager.getInstance().reset();
    }

    @Override
    public void onAppTerminate() {
        shutdownAll();
    }
}
