/*
 * Dismiss callback for the width-coded constructor; it drops the background and sets the holder's
 * popupWindow to null.
 */
package com.veltenex.ui.base;

final class SizedDismissListener implements DismissCallback {

    final BasePopupHolder owner;

    SizedDismissListener(BasePopupHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismissed() {
        this.owner.popupWindow.setBackgroundDrawable(null);
        this.owner.popupWindow = null;
    }
}
