/*
 * Clears the held session and then tells AuthManager about the logout; the event data is ignored.
 */
package com.zalsabex.logout;

import com.zalsabex.auth.AuthManager;
import com.veltenex.app.SessionHolder;
import com.veltenex.event.ActionHandler;
import com.veltenex.util.Logger;

final class LogoutAction implements ActionHandler
{
    @Override
    public void fire(Object data)
    {
        Logger.d("test logout action");

        SessionHolder.getInstance().set(null);
        AuthManager.getInstance().onLogout();
    }
}
