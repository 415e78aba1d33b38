package com.veltenex.session.bridge;

import com.veltenex.event.EventSource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Buzz event hub: each getter gives the source of one kind of event, made on first use. Some
 * kinds are fired under one name and listened to under another: a user to open the timeline of
 * (avatarClickEvent, openMention / getTimelineNotifier), a post to open (onItemClick,
 * getUserClickEvent, retryPostEvent / getDetailNotifier), a post to comment on (commentClickEvent
 * / getReplyNotifier), a comment to reply to (getCommentClickEvent / notifiers' getCommentNotifier),
 * text to copy or a comment to act on (getActionEvent, getCommentLongClickEvent,
 * locationLongClickEvent / getResultNotifier), a post shared or sent again (itemSharedEvent,
 * onItemShared). The post detail screen's buzzNotifiers are a hub of their own.
 */
public final class ChatBridge {
    private static final ChatBridge instance = new ChatBridge(true);

    private final Map<String, EventSource> sources = new HashMap<String, EventSource>();

    /** Callers reach some kinds through these group names; every group but buzzNotifiers is the hub itself. */
    public final ChatBridge itemEvents = this, events = this, uiEvents = this, session = this, notifiers = this,
            notifications = this, notificationBridge = this, buzzEvents = this;
    public final ChatBridge buzzNotifiers;

    private ChatBridge(boolean main) {
        buzzNotifiers = main ? new ChatBridge(false) : this;
    }

    public static ChatBridge getInstance() {
        return instance;
    }

    private synchronized EventSource source(String name) {
        EventSource source = sources.get(name);
        if (source == null) {
            source = new EventSource();
            sources.put(name, source);
        }
        return source;
    }

    public EventSource avatarClickEvent() { return source("timeline"); }
    public EventSource openMention() { return source("timeline"); }
    public EventSource getTimelineNotifier() { return source("timeline"); }
    public EventSource onItemClick() { return source("detail"); }
    public EventSource getUserClickEvent() { return source("detail"); }
    public EventSource retryPostEvent() { return source("detail"); }
    public EventSource getDetailNotifier() { return source("detail"); }
    public EventSource commentClickEvent() { return source("reply"); }
    public EventSource getReplyNotifier() { return source("reply"); }
    public EventSource getCommentClickEvent() { return source("comment"); }
    public EventSource getCommentNotifier() { return source("comment"); }
    public EventSource getActionEvent() { return source("result"); }
    public EventSource getCommentLongClickEvent() { return source("result"); }
    public EventSource locationLongClickEvent() { return source("result"); }
    public EventSource getResultNotifier() { return source("result"); }
    public EventSource itemSharedEvent() { return source("itemShared"); }
    public EventSource deleteEvent() { return source("delete"); }
    public EventSource optionClickEvent() { return source("option"); }
    public EventSource shareClickEvent() { return source("share"); }
    public EventSource getVisibleNotifier() { return source("visible"); }
    public EventSource getGroupEvents() { return source("groupEvents"); }
    public EventSource getDataNotifier() { return source("data"); }
    public EventSource getStateNotifier() { return source("state"); }
    public EventSource getBuzzNotifier() { return source("buzz"); }
    public EventSource getEventRegistry() { return source("notificationDelete"); }
    public EventSource getListRegistry() { return source("notificationList"); }
    public EventSource getFailedItemsEvent() { return source("failedItems"); }

    public ChatBridge getDailyLifeBridge() {
        return this;
    }

    public ChatBridge getDailyLifeService() {
        return this;
    }

    public void onItemShared(long itemId) {
        itemSharedEvent().fire(Long.valueOf(itemId));
    }

    /**
     * The user's posts that could not be sent in time, for the lists to show as failed.
     */
    public void reportFailedItems(List failedIds) {
        getFailedItemsEvent().fire(failedIds);
    }
}
