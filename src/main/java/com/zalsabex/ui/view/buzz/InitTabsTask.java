package com.zalsabex.ui.view.buzz;

import android.app.Activity;

import com.veltenex.event.EventBus2;
import com.zalsabex.ui.view.buzz.newbuzz.BuzzTabAdapter;
import com.zalsabex.ui.view.buzz.newbuzz.TabIndicator;

final class InitTabsTask implements Runnable {

    final BTBuzzView owner;

    InitTabsTask(BTBuzzView host)
    {
        owner = host;
    }

    @Override
    public final void run()
    {
        BuzzTabAdapter adapter = new BuzzTabAdapter();
        if (owner.tabView != null)
        {
            owner.tabView.setAdapter(adapter);
            if (!BuzzConfig.getInstance().isIndicatorHidden())
                owner.tabView.setTabIndicator(new TabIndicator(adapter.getTabCount()));
            owner.tabView.refresh();
        }
        owner.selectTabForUnread();
        ((Activity)owner.getContext()).getWindow().setSoftInputMode(3);
        
        EventBus2.getInstance().register("BUZZ_COUNT_UNREAD", owner.unreadCountSubscriber);
        EventBus2.getInstance().register("REPORT_BUZZ", owner.reportBuzzSubscriber);
        EventBus2.getInstance().register("CLICK_TAB", owner.clickTabSubscriber);
    }
}
