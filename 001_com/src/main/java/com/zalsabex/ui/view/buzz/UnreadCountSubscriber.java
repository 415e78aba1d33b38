package com.zalsabex.ui.view.buzz;

import android.util.Pair;

import com.zalsabex.buzz.logic.event.Event;
import com.zalsabex.buzz.logic.event.Subscriber;
import com.zalsabex.ui.view.buzz.newbuzz.BTBuzzTabHeader;

final class UnreadCountSubscriber implements Subscriber {

    final BTBuzzView owner;

    UnreadCountSubscriber(BTBuzzView host)
    {
        owner = host;
    }

    public final void onEvent(Event event)
    {
        if ((event != null) && (event.data instanceof Pair)) {
            Pair uc = (Pair)event.data;
            if ((Integer)uc.first == 0) {
                int count = (Integer)uc.second;
                BTBuzzTabHeader holder = (BTBuzzTabHeader)owner.tabView.findViewWithTag(1);
                if (holder != null) {
                    if (count > 0) {
                        holder.showNewIcon();
                    } else {
                        holder.hideNewIcon();
                    }
                }
            } else {
                int count = (Integer)uc.second;
                owner.actionButton.setBadgeCount(count);
            }
        }
    }
}
