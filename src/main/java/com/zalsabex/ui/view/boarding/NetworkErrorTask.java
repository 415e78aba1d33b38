/*
 * Handles a network error on the third registration step. It hides the overlay, shows the
 * network-error toast, clears the registration timeout task, and then resets the TCP connection.
 */
package com.zalsabex.ui.view.boarding;

import com.zalsabex.R;
import com.veltenex.prefs.ToastManager;
import com.veltenex.discussion2.TcpClientManager;
import com.veltenex.network.NetworkState;
import com.veltenex.util.ResourceUtils;

final class NetworkErrorTask implements Runnable {
    final BTRegistrationThirdStepView view;
    
    NetworkErrorTask(BTRegistrationThirdStepView view) {
        this.view = view;
    }


    @Override
    public final void run() {
        view._hideOp();
        ToastManager.showToast(ResourceUtils.getString(R.string.hud_error_network));
        BTRegistrationThirdStepView.clearRegistrationTimeoutTask(view, null);
        // An open connection is always dropped. connect runs only when NetworkState is not
        // pending, so with a pending request the client is left disconnected.
        if (TcpClientManager.getInstance().isConnected()) {
            TcpClientManager.getInstance().disconnect();
        }
        if (!NetworkState.getInstance().isPending()) {
            TcpClientManager.getInstance().connect();
        }
    }
}
