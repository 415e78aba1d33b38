package com.zalsabex.ui.view.boarding;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventCenter;
import com.veltenex.event.MainThreadListener;

final class AuthedEventHandler extends MainThreadListener  {
    final BTSplashActivity activity;
    
    AuthedEventHandler(BTSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEvent(BusEvent event) {
        // Forwards authed_event to the activity's listener, then opens the main screen.
        EventCenter.getInstance().post("authed_event", this.activity.authedEventListener);
        this.activity.launchMainScreen();
    }
}
