package com.zalsabex.ui.view.chat.share;

/**
 * Where a shared link goes; ChatSender hands its ordinal to the SendCallback.
 */
public enum SendMode {
    SEND_TO_CHAT
}
