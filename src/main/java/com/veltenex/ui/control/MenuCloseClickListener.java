/*
 * Handles a menu item tap: it cancels the pending tooltip hide, hides the tooltip, passes the
 * tapped view's tag to the panel's callback, and then hides the whole panel.
 */
package com.veltenex.ui.control;

import android.view.View;

import com.veltenex.loop.MainLoop;
import com.veltenex.util.Logger;

final class MenuCloseClickListener implements View.OnClickListener {
    final BBChatMenuPanel panel;

    MenuCloseClickListener(BBChatMenuPanel p) {
        super();
        this.panel = p;
    }

    @Override
    public final void onClick(View view) {
        // The callback read through get() can be null, and in that case the selection is only
        // logged.
        ValueCallback callback = this.panel.callback.get();
        MainLoop.getInstance().removeCallbacks(this.panel.hideTooltipRunnable);
        if (this.panel.tooltip != null) {
            this.panel.tooltip.setVisibility(View.GONE);
        }
        if (callback != null) {
            callback.onSelected(view.getTag());
        } else {
            Logger.log("callback expired.");
        }
        this.panel.setVisibility(View.GONE);
    }
}
