package com.veltenex.cache;

import android.app.Activity;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.imagecache.DownloadManager;
import com.veltenex.model.TransferMedia;
import com.veltenex.session.ClipboardHelper;
import com.veltenex.session.ContextUtil;
import com.veltenex.session.ImageCache;
import com.veltenex.session.MessageContentParser;
import com.zalsabex.ui.view.buzz.post.BTBuzzPostActivity;
import com.zalsabex.ui.view.chat.selection.BTChatSelectionActivity;

import java.util.concurrent.Callable;

import bolts.Continuation;
import bolts.Task;

/**
 * One message of a chat session, whatever stores it (buddy, discussion or club chat). Two items
 * are equal when they hold the same message of the same session. Its row's long-press menu acts
 * on it: the menu offers copy, forward and post to Buzz on pictures, as the image browser does.
 */
public abstract class ChatItem extends com.veltenex.data.item.ChatItem {

	public abstract Object getItem();

	public abstract String getKey();

	public abstract long getId();

	public abstract void setId(long id);

	public abstract long getMsgId();

	public abstract void setMsgId(long value);

	public abstract void setUserId(int value);

	public abstract int getFromUserId();

	public int getUserId() {
		return getFromUserId();
	}

	public abstract BBUserInfo getUserInfo();

	public abstract String getAppKey();

	public abstract void setAppKey(String appKey);

	public abstract String getWhisperMessageKey();

	public abstract int getChatType();

	public abstract long getCreateTime();

	public abstract void setCreateTime(long value);

	public abstract int getDisplayOrder();

	public abstract int getTimestamp();

	public abstract void setTimestamp(int value);

	public abstract int getType();

	public abstract int getState();

	public abstract void setState(int value);

	public abstract String getMetaTag();

	public abstract void setMetaTag(String value);

	public abstract String getSubMetaTag();

	public abstract int getWhisper();

	public abstract byte[] getContent();

	public abstract void setContent(byte[] content);

	/** What goes to the server for this message; the content itself unless a kind sends more. */
	public byte[] getSendContent() {
		return getContent();
	}

	public abstract ContentParser getContentParser();

	public abstract void save();

	public abstract void delete();

	/** The proxy that sends the messages of the item's kind of session. */
	public abstract ChatProxy getChatProxy();

	/** A whisper's menu offers Delete only. */
	@Override
	public boolean inWhisperMode() {
		return getType() == 1;
	}

	@Override
	public void deleteItem() {
		delete();
	}

	/** The picture the message holds, as the chat's image list reads it. */
	private TransferMedia getMedia() {
		return MessageContentParser.parseThumbInfo(getContent());
	}

	@Override
	public void copyItem() {
		ClipboardHelper.getInstance().copyItem(getMedia());
	}

	/** The picture waits to be sent while the chat picker opens over the screen in front. */
	@Override
	public void forwardItem() {
		ClipboardHelper.getInstance().setPending(getMedia());
		BTChatSelectionActivity.start(ContextUtil.getInstance().getCurrentActivity());
	}

	/**
	 * The compose opens with the picture: one never opened in the image browser is fetched from the
	 * file server first and stored as the browser stores it.
	 */
	@Override
	public void postItemToBuzz() {
		final TransferMedia media = getMedia();
		final Activity activity = ContextUtil.getInstance().getCurrentActivity();
		Task.callInBackground(new Callable<Object>() {
			@Override
			public Object call() {
				if (!ImageCache.hasImage(media.getImageName())) {
					byte[] data = DownloadManager.getInstance().downloadSync(media.getImageName(), 2);
					if (data != null) {
						ImageCache.writeImage(media.getImageName(), data, data.length);
					}
				}
				return null;
			}
		}).continueWith(new Continuation<Object, Object>() {
			@Override
			public Object then(Task<Object> task) {
				BTBuzzPostActivity.start(activity, media);
				return null;
			}
		}, Task.UI_THREAD_EXECUTOR);
	}

	/** A failed message is sent again as its session's sender sends it. */
	@Override
	public void resendItem() {
		new MessageSender(AvatarUrls.getInstance().getCacheByKey(getKey()), null, getChatProxy(), null).resend(getMsgId());
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof ChatItem)) {
			return false;
		}
		ChatItem other = (ChatItem) o;
		return other.getMsgId() == getMsgId() && String.valueOf(other.getKey()).equals(String.valueOf(getKey()));
	}

	@Override
	public int hashCode() {
		return (int) (getMsgId() ^ (getMsgId() >>> 32));
	}
}
