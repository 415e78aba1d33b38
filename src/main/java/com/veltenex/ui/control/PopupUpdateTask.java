/*
 * Runnable whose only action is to call hide on its BBIncomingMessagePopup.
 */
package com.veltenex.ui.control;

final class PopupUpdateTask implements Runnable {
    final BBIncomingMessagePopup popup;

    PopupUpdateTask(BBIncomingMessagePopup popup) {
        this.popup = popup;
    }

    @Override
    public final void run() {
        this.popup.hide();
    }
}
