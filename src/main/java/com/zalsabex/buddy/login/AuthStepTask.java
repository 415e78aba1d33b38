/*
 * Counts completed auth steps in LoginAckProcessor.authCounter. When the count reaches
 * expectedAuthSteps (3) on a fresh login, or one less on a reauth, it resets the count, posts
 * authed_event and schedules AuthEventTask.
 */
package com.zalsabex.buddy.login;

import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.loop.MainLoop;

final class AuthStepTask implements Runnable {
    AuthStepTask() {
    }

    @Override
    public final void run() {
        ++LoginAckProcessor.authCounter;
        if (!LoginAckProcessor.isReauth && LoginAckProcessor.authCounter == LoginAckProcessor.expectedAuthSteps || LoginAckProcessor.isReauth && LoginAckProcessor.authCounter == LoginAckProcessor.expectedAuthSteps - 1) {
            LoginAckProcessor.authCounter = 0;
            EventBus2.getInstance().post("authed_event", new Event2(LoginAckProcessor.isReauth));
            MainLoop.getInstance().post(new AuthEventTask(this));
        }
    }
}
