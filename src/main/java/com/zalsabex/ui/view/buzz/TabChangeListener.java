package com.zalsabex.ui.view.buzz;

import com.veltenex.config2.AppConfig;
import com.ixtefen.android.uikit.tab.GTabChangeListener;

final class TabChangeListener implements GTabChangeListener {

    final BTBuzzView owner;

    TabChangeListener(BTBuzzView host)
    {
        owner = host;
    }

    @Override
    public final void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public final void onTabChanged(int currentTab, int previousTab)
    {
        BuzzConfig.getInstance();
        if (currentTab == AppConfig.channelId)
        {
            if (owner.rightOpVisible)
                owner._displayOp("", true);
            else
                owner._hideOp();
        } else
        {
            BuzzConfig.getInstance();
            if (currentTab == AppConfig.retryCount)
            {
                if (owner.leftOpVisible)
                    owner._displayOp("", true);
                else
                    owner._hideOp();
            }
        }
    }
    
}
