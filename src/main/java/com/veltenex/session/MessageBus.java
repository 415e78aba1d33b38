package com.veltenex.session;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.veltenex.config2.AppContext;
import com.veltenex.event.EventBus2;
import com.veltenex.notification.NotificationBuilder;
import com.veltenex.notification.NotificationHandler;
import com.veltenex.notification.NotificationItem;
import com.veltenex.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Posts status-bar notifications through the registered NotificationHandler. Items of the kinds
 * that pile up (messages 0 and 6, friends 1, clubs 10) are kept until the app goes to the
 * background, as the user saw them in it, and a kind holding more than one item is shown as one
 * grouped notification; other kinds show their latest item.
 * The notification id is the kind (messages and clubs share one).
 */
public final class MessageBus {

	private static final MessageBus instance = new MessageBus();

	private NotificationHandler handler;
	private final List<NotificationItem> messages = new ArrayList<NotificationItem>();
	private final List<NotificationItem> friends = new ArrayList<NotificationItem>();
	private final ChatNotificationListener chatListener = new ChatNotificationListener(this);

	public static MessageBus getInstance() {
		return instance;
	}

	private MessageBus() {
		EventBus2.getInstance().register("chat_arrived", chatListener);
		FileCacheManager.getInstance().scheduleListener(new LifecycleListener() {
			@Override
			public void onEnterBackground() {
				clearPiles();
			}
		}, 0);
	}

	private synchronized void clearPiles() {
		messages.clear();
		friends.clear();
	}

	public void register(NotificationHandler handler) {
		this.handler = handler;
	}

	public void postNotification(NotificationItem item) {
		post(item);
	}

	public synchronized void post(NotificationItem item) {
		if (handler == null) {
			Logger.warn("no notification handler for type %d", item.getType());
			return;
		}
		Context context = AppContext.getApplication();
		List<NotificationItem> pile = pileOf(item.getType());
		Notification notification;
		if (pile == null) {
			notification = handler.build(item).build(context);
		} else {
			pile.add(item);
			notification = pile.size() == 1 ? handler.build(item).build(context)
					: handler.build(item, new ArrayList<NotificationItem>(pile)).build(context);
		}
		manager(context).notify(notificationId(item.getType()), notification);
	}

	/** A push received while the app was away: "content" is the text, "parameter" the sender. */
	public void handlePush(Bundle extras) {
		String content = extras.getString("content");
		String sender = extras.getString("parameter");
		NotificationBuilder builder = NotificationBuilder.newBuilder().setType(0).setMessage(content);
		try {
			builder.setId(Long.parseLong(sender));
		} catch (NumberFormatException e) {
			Logger.debug("push without sender: %s", sender);
		}
		Context context = AppContext.getApplication();
		builder.setIntent(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
		post(builder.build());
	}

	private List<NotificationItem> pileOf(int type) {
		switch (type) {
		case 0:
		case 6:
		case 10:
			return messages;
		case 1:
			return friends;
		default:
			return null;
		}
	}

	private static int notificationId(int type) {
		return type == 6 || type == 10 ? 0 : type;
	}

	private static NotificationManager manager(Context context) {
		return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}
}
