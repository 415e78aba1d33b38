package com.zalsabex.ui.view.chat;

import android.content.Context;
import android.view.View;

import com.zalsabex.R;

/**
 * The input panels under the chat's message list (the emoticon helper and the chat menu): hidden
 * when the keyboard opens, when the screen is left, or on request.
 */
public final class ChatMessagePresenter {
    final Context context;
    BTChatView view;
    final HeightChangeListener heightListener;

    public ChatMessagePresenter(Context context, BTChatView view, HeightChangeListener heightListener) {
        this.context = context;
        this.view = view;
        this.heightListener = heightListener;
    }

    public void hidePanels() {
        if (view == null) {
            return;
        }
        View helper = view.findViewById(R.id.emoticon_helper);
        if (helper != null) {
            helper.setVisibility(View.GONE);
        }
        if (view.chatMenuPanel != null && view.chatMenuPanel.isShowing()) {
            view.chatMenuPanel.setVisibility(View.GONE);
        }
    }

    /** The screen is left: the panels are closed. */
    public void pause() {
        hidePanels();
    }

    /** A popup closed: the list is redrawn. */
    public void refresh() {
        if (view != null && view.viewHost != null) {
            view.viewHost.refresh();
        }
    }

    public void release() {
        view = null;
    }
}
