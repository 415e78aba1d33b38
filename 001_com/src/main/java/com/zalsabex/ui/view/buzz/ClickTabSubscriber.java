package com.zalsabex.ui.view.buzz;

import com.zalsabex.buzz.logic.event.Event;
import com.zalsabex.buzz.logic.event.Subscriber;

final class ClickTabSubscriber implements Subscriber {

    final BTBuzzView owner;

    ClickTabSubscriber(BTBuzzView host)
    {
        owner = host;
    }

    public final void onEvent(Event event)
    {
        owner.selectTabForUnread();
    }
}
