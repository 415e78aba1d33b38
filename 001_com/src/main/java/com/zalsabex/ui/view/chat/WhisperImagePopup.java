package com.zalsabex.ui.view.chat;

import android.widget.FrameLayout;

/**
 * A whisper picture shown over the whole chat, with its timer in the corner; while it shows,
 * the screen swallows all touches and the next lift closes it.
 */
final class WhisperImagePopup {
    final BTChatView view;
    final FrameLayout content;

    WhisperImagePopup(BTChatView view, FrameLayout content) {
        this.view = view;
        this.content = content;
    }

    final boolean isShowing() {
        return content.getParent() != null;
    }

    final void dismiss() {
        if (content.getParent() instanceof FrameLayout) {
            ((FrameLayout) content.getParent()).removeView(content);
        }
    }
}
