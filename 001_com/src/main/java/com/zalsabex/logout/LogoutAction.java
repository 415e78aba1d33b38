package com.zalsabex.logout;

import com.zalsabex.auth.AuthManager;
import com.veltenex.app.SessionHolder;
import com.veltenex.event.EventHandler;
import com.veltenex.util.Logger;

final class LogoutAction implements EventHandler
{
    @Override
    public void fire(Object data)
    {
        Logger.d("test logout action");

        // The session is cleared before the auth manager is told of logout.
        SessionHolder.getInstance().set(null);
        AuthManager.getInstance().onLogout();
    }
}
