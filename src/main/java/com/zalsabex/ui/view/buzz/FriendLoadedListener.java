package com.zalsabex.ui.view.buzz;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.config2.AppConfig;

final class FriendLoadedListener extends MainThreadListener {

    final BTBuzzView owner;

    FriendLoadedListener(BTBuzzView host)
    {
        super();
        owner = host;
    }

    @Override
    public final void onEvent(Event2 event)
    {
        owner.rightOpVisible = false;
        int selectedIndex = owner.tabView.getSelectedIndex();
        BuzzConfig.getInstance();
        if (selectedIndex == AppConfig.channelId)
            owner._hideOp();
        
        if (!owner.rightOpVisible
                && !owner.leftOpVisible
                && owner._isOpDisplayed())
                owner._hideOp();
    }
}
