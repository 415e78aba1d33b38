package com.zalsabex.ui.view.chat;

import android.view.View;

/** The input field took the focus: the keyboard comes, so the menu panel and the tutorial go. */
final class InputFocusListener implements View.OnFocusChangeListener {
    final BTChatView view;

    InputFocusListener(BTChatView view) {
        this.view = view;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && view.messagePresenter != null) {
            view.removeTutorialView();
            view.messagePresenter.hidePanels();
        }
    }
}
