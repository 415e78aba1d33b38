package com.veltenex.ui.control;

import com.veltenex.ui.base.EditSuccessCallback;

/**
 * The picker's result for a cover control: the picked image's URI string goes to the control.
 */
final class CoverStateListener implements EditSuccessCallback {
    final BBCoverControl control;

    CoverStateListener(BBCoverControl control) {
        this.control = control;
    }

    @Override
    public final void run(int resultCode, Object data) {
        control.handleMessage(resultCode, data);
    }
}
