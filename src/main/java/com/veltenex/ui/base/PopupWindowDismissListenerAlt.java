/*
 * Dismiss listener for a BBBasePopupWindow that behaves the same way: it runs the popup's optional
 * dismiss callback, then clears FileCacheManager's popup-showing flag when the popup is
 * passcodeRelated.
 */
package com.veltenex.ui.base;

import android.widget.PopupWindow;

import com.veltenex.session.FileCacheManager;

final class PopupWindowDismissListenerAlt implements PopupWindow.OnDismissListener {
    final BBBasePopupWindow popupWindow;
    
    PopupWindowDismissListenerAlt(BBBasePopupWindow basePopup) {
        popupWindow = basePopup;
    }

    @Override
    public final void onDismiss() {
        if (popupWindow.dismissCallback != null) {
            popupWindow.dismissCallback.onDismissed();
        }
        if (popupWindow.passcodeRelated) {
            FileCacheManager.getInstance().setPopupShowing(false);
        }
    }
}
