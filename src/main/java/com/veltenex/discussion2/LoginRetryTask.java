package com.veltenex.discussion2;

/**
 * Ignores its manager and only triggers a login through LoginManager.
 */
final class LoginRetryTask implements Runnable
{
    final TcpClientManager manager;

    LoginRetryTask(TcpClientManager manager)
    {
        this.manager = manager;
    }

    @Override
    public final void run()
    {
        LoginManager.getInstance().login();
    }
}
