/*
 * Turns an event-bus notification into navigation for the splash activity. The handler detaches
 * the activity's stored listener and then asks the activity to launch its main screen.
 */
package com.zalsabex.ui.view.boarding;

import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.MainThreadListener;

final class AuthedEventHandler extends MainThreadListener  {
    final BTSplashActivity activity;
    
    AuthedEventHandler(BTSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEvent(Event2 event) {
        // Listens once: stops listening to authed_event, then opens the main screen.
        EventBus2.getInstance().unregister("authed_event", this.activity.authedEventListener);
        this.activity.launchMainScreen();
    }
}
