package com.zalsabex.ui.view.chat;

/** Held by the chat screen for its helpers; the screen sets none yet. */
final class ChatViewHelper {
}
