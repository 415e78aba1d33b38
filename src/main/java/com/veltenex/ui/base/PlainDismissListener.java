/*
 * Dismiss callback for the single-argument constructor; it releases the background and nulls the
 * holder's popupWindow.
 */
package com.veltenex.ui.base;

final class PlainDismissListener implements DismissCallback {

    final BasePopupHolder owner;

    PlainDismissListener(BasePopupHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismissed() {
        this.owner.popupWindow.setBackgroundDrawable(null);
        this.owner.popupWindow = null;
    }
}
