package com.zalsabex.ui.view.buzz;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

final class ClickTabSubscriber extends MainThreadListener {

    final BTBuzzView owner;

    ClickTabSubscriber(BTBuzzView host)
    {
        owner = host;
    }

    public final void onEvent(Event2 event)
    {
        owner.selectTabForUnread();
    }
}
