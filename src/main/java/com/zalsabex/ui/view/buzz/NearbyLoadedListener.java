package com.zalsabex.ui.view.buzz;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.config2.AppConfig;

final class NearbyLoadedListener extends MainThreadListener {

    final BTBuzzView owner;

    NearbyLoadedListener(BTBuzzView host)
    {
        super();
        owner = host;
    }

    @Override
    public final void onEvent(Event2 event)
    {
        owner.leftOpVisible = false;
        int selectedIndex = owner.tabView.getSelectedIndex();
        BuzzConfig.getInstance();
        if (selectedIndex == AppConfig.retryCount)
            owner._hideOp();
            
        if (!owner.rightOpVisible
                && !owner.leftOpVisible
                && owner._isOpDisplayed())
                owner._hideOp();
    }
}
