/*
 * Runnable that calls the manager's connect when run, so a connect can be posted with a delay.
 */
package com.veltenex.discussion2;

final class ConnectTask implements Runnable
{
    final TcpClientManager manager;

    ConnectTask(TcpClientManager manager)
    {
        this.manager = manager;
    }

    @Override
    public final void run()
    {
        manager.connect();
    }
}
