package com.zalsabex.ui.view.contact;

import com.veltenex.event.ActionHandler;
import com.zalsabex.d.facebook.FacebookShare;
import com.zalsabex.facebook.FacebookSession;

/**
 * Tell a friend -> Facebook (the Facebook share event): once the Facebook session is open, the
 * post about the app is offered.
 */
final class FacebookShareListener implements ActionHandler, Runnable {
    final BTContactView view;

    FacebookShareListener(BTContactView view) {
        this.view = view;
    }

    @Override
    public void fire(Object data) {
        FacebookSession.getInstance().openSessionAndRun(view.getActivity(), true, this);
    }

    @Override
    public void run() {
        FacebookShare.showAppPostDialog(view.getActivity());
    }
}
