/*
 * Reacts to session state changes. Once a session is open, the callback detaches itself, makes
 * that session the active one and flushes PendingTaskQueue so that the queued work runs. A failed
 * login instead shows an error toast and fires the error event with the value 153.
 */
package com.zalsabex.facebook;

import com.zalsabex.R;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.prefs.ToastManager;
import com.veltenex.util.Logger;
import com.zalsabex.d.facebook.PendingTaskQueue;
import com.facebook.Session;
import com.facebook.SessionState;

final class SessionStatusCallback implements Session.StatusCallback {
    final FacebookSession owner;

    SessionStatusCallback(FacebookSession owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Session session, SessionState state, Exception exception) {
           if (session.isOpened()) {
            session.removeCallback(this);
            // The session is made active before the flush, because queued tasks such as the
            // friends request read Session.getActiveSession() when they run.
            Session.setActiveSession(session);
		           	PendingTaskQueue.flush();
		         
            Logger.d("auth session is active");
           } else {
            Logger.d("auth session is not open");
            // Other non-open states, such as opening or a normal close, are only logged.
            if (session.getState().equals(SessionState.CLOSED_LOGIN_FAILED)) {
                ToastManager.showToastResource(R.string.facebook_error);
                ChatSessionManager.getInstance().getErrorEvent().fire(Integer.valueOf(153));
            }
        }
    }
}
