/*
 * Wraps a BBBasePopupWindow built over a given view, gives it a fully transparent background and
 * focus, and shows it either centred in the window or as a drop-down under an anchor. Each
 * constructor installs a dismiss callback that drops the background and sets popupWindow to null.
 * For that reason dismiss, isShowing and setDismissListener check for null first. When the target
 * view has no window token yet, show defers itself through the main loop, up to three times for
 * the life of the holder.
 */
package com.veltenex.ui.base;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.zalsabex.AnimResources;
import com.veltenex.loop.MainLoop;
import com.veltenex.session.ContextUtil;

/**
 * Helper class for popup dialogs. Instantiate this class with the view to be
 * used and call show() to pop up the dialog.
 */
public final class BasePopupHolder {

    /**
     * Counts deferred show attempts. It is only ever incremented, so a holder gets at most three
     * retries in total.
     */
    private int retryCount = 0;
    protected BBBasePopupWindow popupWindow;

    public BasePopupHolder(View bg) {
        // -1 for both size arguments is the value of MATCH_PARENT, so the popup fills the screen.
        this.popupWindow = new BBBasePopupWindow(bg, -1, -1, true);

        // Zero alpha, so the window's backing is invisible and only the content view's own drawing
        // shows.
        ColorDrawable bgDrawable = new ColorDrawable(0x00000000);
        this.popupWindow.setBackgroundDrawable(bgDrawable);
        // INPUT_METHOD_NEEDED lets the soft keyboard come up for editable fields in the popup.
        this.popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.popupWindow.setFocusable(true);

        // Applies the settings made above to the window.
        this.popupWindow.update();
        this.popupWindow.setDismissCallback(new PlainDismissListener(this));
    }

    /**
     * Same full-screen setup as above; when dismiss is true, touches first go through
     * DismissOnTouchListener.
     */
    public BasePopupHolder(View bg, boolean dismiss) {
        this.popupWindow = new BBBasePopupWindow(bg, -1, -1, true);

        ColorDrawable bgDrawable = new ColorDrawable(0x00000000);
        this.popupWindow.setBackgroundDrawable(bgDrawable);
        this.popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.popupWindow.setFocusable(true);

        this.popupWindow.update();
        if (dismiss) {
            this.popupWindow.setTouchInterceptor(new DismissOnTouchListener(this));
        }
        this.popupWindow.setDismissCallback(new TouchDismissListener(this));
    }

    /**
     * A width code of 1 gives full width with wrapped height; every other value wraps both sides.
     * Unlike the other constructors, no input method mode is set here.
     */
    public BasePopupHolder(View bg, int width) {
        switch (width) {
            case 1:
                this.popupWindow = new BBBasePopupWindow(bg, -1, -2, true);
                break;

            case 0:
            case 2:
                this.popupWindow = new BBBasePopupWindow(bg, -2, -2, true);
                break;

            default:
                this.popupWindow = new BBBasePopupWindow(bg, -2, -2, true);
                break;
        }

        ColorDrawable bgDrawable = new ColorDrawable(0x00000000);
        this.popupWindow.setBackgroundDrawable(bgDrawable);
        this.popupWindow.setFocusable(true);
        this.popupWindow.update();

        this.popupWindow.setDismissCallback(new SizedDismissListener(this));
    }

    public final void show(View view) {
        // The enter animation must be set before showing to take effect.
        this.popupWindow.setAnimationStyle(AnimResources.popup_full_window_in);
        // A null view or an invalid context makes this a silent no-op.
        if (view != null && ContextUtil.isContextValid(view.getContext())) {
            // A null token means the view is not attached to a window yet, and showAtLocation
            // needs one.
            if (view.getWindowToken() != null) {
                this.popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
            } else if (this.retryCount < 3) {
                // The view is not attached yet; retry a few times later.
                this.retryCount++;
                // Tries again 500 ms later. For example, a fourth call that still finds no token
                // does nothing.
                MainLoop.getInstance().postDelayed(new RetryShowTask(this, view), 500);
            }
        }
    }

    public final void dismiss() {
        if (this.popupWindow != null) {
            // The exit animation is set before dismissing so that it plays on the way out.
            this.popupWindow.setAnimationStyle(AnimResources.popup_full_window_out);
            this.popupWindow.dismiss();
        }
    }

    public final boolean isShowing() {
        // Reports false once the dismiss callback has cleared the field.
        return this.popupWindow != null && this.popupWindow.isShowing();
    }

    public final void showBelow(View anchor) {
        // The drop-down has zero x and y offsets, so it appears directly below the anchor.
        showDropDown(anchor, 0, 0);
    }

    public final void showDropDown(View anchor, int xoff, int yoff) {
        if (anchor != null && ContextUtil.isContextValid(anchor.getContext())) {
            this.popupWindow.showAsDropDown(anchor, xoff, yoff);
        }
    }

    /**
     * Has no effect once popupWindow has been cleared by a dismissal.
     */
    public final void setDismissListener(DismissCallback dismissCallback) {
        if (this.popupWindow != null) {
            this.popupWindow.setDismissCallback(dismissCallback);
        }
    }
}
