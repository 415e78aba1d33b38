package com.zalsabex.ui.view.chat;

/** The keyboard opened: the input panels give way to it. */
final class KeyboardHeightListener implements HeightChangeListener {
    final BTChatView view;

    KeyboardHeightListener(BTChatView view) {
        this.view = view;
    }

    @Override
    public final void onHeightChanged(int shrink) {
        if (shrink > 0 && view.messagePresenter != null) {
            view.messagePresenter.hidePanels();
        }
    }
}
