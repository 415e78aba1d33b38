package com.zalsabex.ui.view.buzz;

import android.util.Pair;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.zalsabex.ui.view.buzz.newbuzz.BTBuzzTabHeader;

final class UnreadCountSubscriber extends MainThreadListener {

    final BTBuzzView owner;

    UnreadCountSubscriber(BTBuzzView host)
    {
        owner = host;
    }

    public final void onEvent(Event2 event)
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
