/*
 * Fills the third registration step with the Facebook profile. If the session already holds a
 * user, that user is applied at once. Otherwise a Facebook login is started, and ProfileRetryTask
 * is handed over to apply the user afterwards.
 */
package com.zalsabex.ui.view.boarding;

import com.veltenex.util.CancelableRunnable;
import com.zalsabex.facebook.FacebookUser;
import com.zalsabex.facebook.FacebookSession;
import com.zalsabex.facebook2.FacebookManager;

final class FetchProfileTask extends CancelableRunnable {
    final BTRegistrationThirdStepView view;
    
    FetchProfileTask(BTRegistrationThirdStepView view) {
        this.view = view;
    }


    @Override
    protected final void start() {
        FacebookUser user = FacebookSession.getInstance().getUser();
        if (user != null) {
            BTRegistrationThirdStepView.applyFacebookProfile(this.view, user);
        } else {
            FacebookManager.getInstance();
            // loginThen is static, so the getInstance call above only makes sure the manager
            // exists.
            FacebookManager.loginThen(new ProfileRetryTask(this));
        }
    }
}
