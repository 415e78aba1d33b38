/*
 * Forwards buzz update notices to the friend tab's presenter while the tab is shown. The payload
 * must be a String, or the cast in fire throws ClassCastException.
 */
package com.zalsabex.ui.view.buzz.newbuzz.friend;

import com.veltenex.event.ActionHandler;

final class FriendDataListener implements ActionHandler {

        final BTFriendBuzzTabView tabView;

        FriendDataListener(BTFriendBuzzTabView view)
        {
            tabView = view;
        }

        @Override
        public final void fire(Object data)
        {
            tabView.presenter.onBuzzUpdated((String)data);
        }
    }
