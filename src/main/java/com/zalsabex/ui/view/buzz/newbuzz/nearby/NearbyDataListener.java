/*
 * Forwards buzz update notices to the nearby tab's presenter while the tab is shown. The payload
 * must be a String, or the cast in fire throws ClassCastException.
 */
package com.zalsabex.ui.view.buzz.newbuzz.nearby;

import com.veltenex.event.ActionHandler;

final class NearbyDataListener implements ActionHandler {

        final BTNearbyBuzzTabView tabView;

        NearbyDataListener(BTNearbyBuzzTabView view)
        {
            tabView = view;
        }

        @Override
        public final void fire(Object data)
        {
            tabView.presenter.onBuzzUpdated((String)data);
        }
    }
