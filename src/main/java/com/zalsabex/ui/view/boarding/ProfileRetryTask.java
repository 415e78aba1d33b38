/*
 * Follow-up run after the Facebook login started by FetchProfileTask. It applies the session's
 * user only if the view still has a content view and a user now exists; otherwise it does nothing.
 */
package com.zalsabex.ui.view.boarding;

import com.zalsabex.facebook.FacebookUser;
import com.zalsabex.facebook.FacebookSession;

final class ProfileRetryTask implements Runnable {
    final FetchProfileTask task;
    
    ProfileRetryTask(FetchProfileTask task) {
        this.task = task;
    }


    @Override
    public final void run() {
        if (this.task.view.m_contentView != null) {
            FacebookUser user = FacebookSession.getInstance().getUser();
            if (user != null) {
                BTRegistrationThirdStepView.applyFacebookProfile(this.task.view, user);
            }
        }
    }
}
