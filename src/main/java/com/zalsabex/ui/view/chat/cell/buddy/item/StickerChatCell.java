package com.zalsabex.ui.view.chat.cell.buddy.item;

import android.content.Context;
import android.view.View;

import com.veltenex.chat.ChatMessageCodec;
import com.veltenex.ui.control.sticker.BTStickerImageView;

/** A sticker, sent ("sticker") or received ("sticker.r"): its picture, at full size. */
public class StickerChatCell extends MediaChatCell {

    @Override
    protected View createContent(Context context, boolean own) {
        return new BTStickerImageView(context);
    }

    @Override
    protected void bindContent(View content) {
        ((BTStickerImageView) content).setStickerInfo(ChatMessageCodec.parseStickerUrl(chat.getContent()), 2);
    }
}
