/*
 * Dismiss callback for the constructor with the touch-dismiss flag; it drops the background and
 * clears popupWindow.
 */
package com.veltenex.ui.base;

final class TouchDismissListener implements DismissCallback {

    final BasePopupHolder owner;

    TouchDismissListener(BasePopupHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismissed() {
        this.owner.popupWindow.setBackgroundDrawable(null);
        this.owner.popupWindow = null;
    }
}
