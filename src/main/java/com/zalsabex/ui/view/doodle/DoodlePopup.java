/*
 * Shows a content view in a full-width, transparent popup placed just above an anchor view, with
 * an indicator image moved sideways to sit under the anchor's centre. The constructor builds the
 * window once. showAtAnchor measures the content and indicator before showing, because placement
 * needs their sizes. release drops the window, so it must come after the last dismiss or isShowing
 * call: both use popupWindow without a null check.
 */
package com.zalsabex.ui.view.doodle;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.veltenex.ui.base.BBBasePopupWindow;

public class DoodlePopup {
    protected BBBasePopupWindow popupWindow;
    protected View contentView;
    protected ImageView indicatorView;
    protected View anchorView;

    // ==============================================================
    // CTOR
    // ==============================================================
    public DoodlePopup(View view) {
        contentView = view;
        // init
        popupWindow = new BBBasePopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setOutsideTouchable(true);
        // A fully transparent background lets the window get outside touches while drawing nothing
        // behind the content.
        ColorDrawable colorDraw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(colorDraw);
        // Every touch first passes through this listener, which is given this popup.
        popupWindow.setTouchInterceptor(new DismissOnOutsideTouchListener(this));
        indicatorView = (ImageView) contentView.findViewById(R.id.img_indicator);
    }

    // ==============================================================
    // SHOW POPUP
    // ==============================================================
    public void showAtAnchor(View anchor) {
        anchorView = anchor;
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        // The width is fixed to the screen width because the window is MATCH_PARENT. The height is
        // left unspecified so getMeasuredHeight gives the content's natural height before it is on
        // screen.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(contentView.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        indicatorView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(indicatorView.getLayoutParams());
        // Centres the indicator under the anchor's middle. For example, an anchor at x=300 with
        // width 100 and an indicator 20 wide gives a left margin of 300 + 50 - 10 = 340.
        params.setMargins(location[0] + anchorView.getWidth() / 2 - indicatorView.getMeasuredWidth() / 2, 0, 0, 0);
        indicatorView.setLayoutParams(params);
        // For example, an anchor top at y=800 with content 200 high and an indicator 20 high puts
        // the popup top at 620. Its bottom then lands at 820, one indicator height below the
        // anchor's top.
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0,
                location[1] - contentView.getMeasuredHeight() + indicatorView.getMeasuredHeight());
    }

    // ==============================================================
    // DISMISS
    // ==============================================================
    public final void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public final boolean isShowing() {
        return popupWindow.isShowing();
    }

    // ==============================================================
    // RELEASE RESOURCE
    // ==============================================================
    public void release() {        
        // The null check lets release be called more than once.
        if (popupWindow != null) {
            popupWindow.setBackgroundDrawable(null);
            popupWindow = null;
        }
    }
}
