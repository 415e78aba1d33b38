/*
 * Queues daily-life items by item ID and sends each one, uploading its media first when the item
 * type calls for it. enqueue wraps the request ID and item in a PendingSend and pushes it, and the
 * SendingQueue base later passes that object to _SendingNow. That method takes one of three paths:
 * it drops a failed item and reports failed IDs, sends an item with no media at once, or starts an
 * upload whose success task posts the send to the main loop. Queue errors also go through
 * handleSendError.
 */
package com.veltenex.dailylife;

import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.config2.AppConfig;
import com.veltenex.config2.AppContext;
import com.veltenex.discussion2.NetworkUtils;
import com.veltenex.loop.MainLoop;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.ImageCache;
import com.veltenex.session.ImagePathResolver;
import com.veltenex.session.SettingsManager;
import com.veltenex.session.UploadCallback;
import com.veltenex.session.queue.SendingQueue;
import com.veltenex.imagecache.RequestToken;
import com.veltenex.util.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DailyLifeSender extends SendingQueue
{
	/**
	 * Built eagerly; the constructor is private, so getInstance is the only way to reach the
	 * sender.
	 */
	private static DailyLifeSender instance = new DailyLifeSender();

	@Override
	protected final int _SendingNow(long msgId, Object request) {
		// The queue hands back the object passed to push, and enqueue always pushes a PendingSend,
		// so the cast holds for items queued through enqueue.
		PendingSend send = (PendingSend) request;
		BBDailyLifeItemInfo item = send.item;
		RequestId reqid = send.requestId;
		// A failed item is popped before the error report and is never sent, and the method
		// returns -1 instead of 10000 or 20000.
		if ( item.isFailed() ) {
			pop(msgId, send);

			Logger.info("Over time limit for item:%d, ts=%d", item.getItemId(), item.getTimeStamp());

			handleSendError(msgId);
			return -1;
		}

		Collection<BBDailyMediaInfo> medialist = item.getReadonlyMediaList();
		// With no media there is nothing to upload, so the item is sent straight away through the
		// dispatcher, whatever its type, rather than posted to the main loop.
		if (medialist == null || medialist.isEmpty()) {
			ItemSendDispatcher.getInstance().send(reqid, item, 0);
		} else {
			// Types 1, 2 and 4 upload files before sending. Types 3, 5 and 7 post a SendItemTask,
			// and types 6 and 8 post a SendItemFallbackTask; both tasks make the same send call.
			// Any other type sends nothing but still returns 10000 or 20000.
			switch (item.getItemType()) {
			case 1:	
				// Capacity is doubled because each image adds two entries, its thumbnail and the
				// full picture.
				Map<String, String> out = new HashMap<String, String>(medialist.size()*2);
				for ( BBDailyMediaInfo media : medialist ) {
					// Only media tagged img are uploaded; media with any other tag in this type
					// are skipped.
					if ("img".equals(media.getMetaTag())) {
						String fileid = media.getFileId();

						// The thumbnail ID is the image ID plus _tn, so abc gives abc_tn, and each
						// ID maps to a local path from ImagePathResolver.
						String thumb_fileid = fileid + "_tn";
						out.put(thumb_fileid, ImagePathResolver.getInstance().getBuzzThumbFile(thumb_fileid));
						out.put(fileid, ImagePathResolver.getInstance().getBuzzImageFile(fileid));
					}
				}
				RequestToken.getInstance().uploadFiles(out, new UploadCallback(new UploadErrorHandler(this), new ChainedSendTask(this, reqid, item)));
				break;
			case 2:
				// The voice entries are uploaded together, and the item is sent once they all are.
				Map<String, String> voices = new HashMap<String, String>(medialist.size());
				for (final BBDailyMediaInfo media : medialist) {
					if ("voice".equals(media.getMetaTag())) {
						String recordId = media.getFileId();
						// Each voice record ID maps to its local path from SettingsManager; media
						// with other tags are skipped.
						voices.put(recordId, SettingsManager.getInstance().getLocalPath(recordId));
					}
				}
				RequestToken.getInstance().uploadFiles(voices, new UploadCallback(new UploadErrorHandler(this), new ChainedSendTask(this, reqid, item)));
				break;
			case 3:
			{
				MainLoop.getInstance().post(new SendItemTask(this, reqid, item));
			}
				break;
			case 4:
			{
				// Unlike the other uploads, this map holds file contents read from ImageCache
				// rather than paths, again with two entries for each game.image medium.
				Map<String, byte[]> qgout = new HashMap<String, byte[]>(medialist.size()*2);
				for ( BBDailyMediaInfo media : medialist ) {
					if ("game.image".equals(media.getMetaTag())) {
						String fileid = media.getFileId();

						String thumb_fileid = fileid + "_tn";
						byte[] thumbData = ImageCache.getInstance().readThumbnail(thumb_fileid);
						byte[] fullData = ImageCache.getInstance().readImage(fileid);

						qgout.put( thumb_fileid, thumbData );
						qgout.put( fileid, fullData );
					}
				}

				// Argument order here is success task first, then error handler, which is the
				// reverse of the UploadCallback constructor used above.
				GameImageUploader.getInstance().upload(qgout, 
					new ChainedSendTask(this, reqid, item),
					new FileListErrorHandler(this));
				}
			break;
			case 5:
			{
				MainLoop.getInstance().post(new SendItemTask(this, reqid, item));
			}
				break;
			case 6:
			{
				MainLoop.getInstance().post(new SendItemFallbackTask(this, reqid, item));
			}
				break;
			case 7:
				MainLoop.getInstance().post(new SendItemTask(this, reqid, item));
				break;
			case 8:
				MainLoop.getInstance().post(new SendItemFallbackTask(this, reqid, item));
				break;
			default:
				break;
			}
		}
		// Reached after every dispatch except the failed-item exit: 10000 on a fast network,
		// otherwise 20000.
		if ( NetworkUtils.isFastNetwork(AppContext.getApplication()) )
			return 10000;
		else
			return 20000;
	}

	@Override
	protected final void _onAppTerminate(long msgId, Object request) {
		
	}

	@Override
	protected final void _onItemSendingError(long msgId, Object request) {
		// Queue errors take the same path as a failed item, so the failed-ID report is posted in
		// both cases.
		handleSendError(msgId);
		
	}

	public static DailyLifeSender getInstance() {
		return DailyLifeSender.instance;
	}

	private DailyLifeSender() {
		super();
		// Runs once, when the static instance is built, so the setting is in place before any item
		// is pushed.
		setLimitSendingTimes(false);
	}
	private void handleSendError(long msgId) {
		Logger.info("item send error, msgId=" + msgId);
		// msgId is only logged. The report is built from the items cached in the user database,
		// read with the current AppConfig.counter value, keeping only the ones still flagged
		// failed.
		List<BBDailyLifeItemInfo> failedCache = UserDatabaseManager.getConfigManager().getFailedItems(AppConfig.counter.intValue());
		if (failedCache != null) {
			// A raw List filled with Long item IDs; it is posted even when empty, so a report goes
			// out whenever the cache query returns non-null.
			List failed = new ArrayList<Long>();
			for (BBDailyLifeItemInfo f_item : failedCache) {
				if (f_item.isFailed())
					failed.add(f_item.getItemId());
			}
			// The report runs later on the main loop, not inside the queue callback.
			MainLoop.getInstance().post(new FailedIdsUploadTask(this, failed));
		}
	}

	public final void enqueue(RequestId requestId, BBDailyLifeItemInfo item_info)
	{
		PendingSend send = new PendingSend();
		send.requestId = requestId;
		send.item = item_info;
		// The item ID is the key given to push, so a queued item is identified by that ID.
		push(item_info.getItemId(), send);
	}
}
