/*
 * Sends a shared link and an optional note into a club chat after the sender reports a send. Each
 * item is built with BTCChatFactory, and only non-null items are handed to BBClubChatProxyManager,
 * so a null from the factory skips that message silently. The success toast and the closing of the
 * view follow in every case.
 */
package com.zalsabex.ui.view.chat.create;

import android.text.TextUtils;

import com.zalsabex.R;
import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.zalsabex.club.util.BTCChatFactory;
import com.zalsabex.ui.view.chat.share.SendCallback;
import com.veltenex.bean.BBUserTagInfo;
import com.veltenex.cache.ChatItem;
import com.veltenex.model.share.LinkShareInfo;
import com.veltenex.prefs.ToastManager;
import com.veltenex.util.ResourceUtils;

final class ShareSendCallback implements SendCallback {
	final ClubResultHandler resultHandler;

	final int clubId;

	final LinkShareInfo chatData;

	ShareSendCallback(ClubResultHandler resultHandler, int clubId, LinkShareInfo chatData) {
		this.resultHandler = resultHandler;

		this.clubId = clubId;
		this.chatData = chatData;
	}

	@Override
	public final void onSend(Object data, int type) {
		// One factory instance builds both the link item and the text item.
		BTCChatFactory factory = new BTCChatFactory();
		ChatItem chatItem = factory.newContentSharingItem(clubId,
				chatData.getTitle(), chatData.getDescription(),
				chatData.getUrl(), chatData.getImageUrl(),
				chatData.getContentType(), chatData.getCategory());
		if (chatItem != null) {
			BBClubChatProxyManager.getInstance().send(chatItem);
		}

		String dataString = (String) data;
		// data must be a non-null String. A whitespace-only note adds no second message.
		if (!TextUtils.isEmpty(dataString.trim())) {
			chatItem = factory.newTextItem(clubId, (String) data,
					new BBUserTagInfo[0]);
			if (chatItem != null) {
				BBClubChatProxyManager.getInstance().send(chatItem);
			}
		}
		ToastManager.showToast(ResourceUtils.getString(R.string.label_sent_successfully));
		resultHandler.chatView.finishActivity();
	}
}
