/*
 * Dismiss listener for a BBBasePopupWindow. It runs the popup's dismiss callback when one is set,
 * then clears FileCacheManager's popup-showing flag only for popups marked passcodeRelated.
 */
package com.veltenex.ui.base;

import android.widget.PopupWindow;

import com.veltenex.session.FileCacheManager;

final class PopupWindowDismissListener implements PopupWindow.OnDismissListener {
    final BBBasePopupWindow popupWindow;
    
    PopupWindowDismissListener(BBBasePopupWindow basePopup) {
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
