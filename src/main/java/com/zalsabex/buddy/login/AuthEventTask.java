/*
 * Posted to the main loop by AuthStepTask once the auth steps are counted. It fires the chat
 * session auth observer with whether the login was a reauth.
 */
package com.zalsabex.buddy.login;

import com.veltenex.session.chat.ChatSessionManager;

final class AuthEventTask implements Runnable {
    final AuthStepTask owner;

    AuthEventTask(AuthStepTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ChatSessionManager.getInstance().getAuthObserver().fire(Boolean.valueOf(LoginAckProcessor.isReauth));
    }
}
