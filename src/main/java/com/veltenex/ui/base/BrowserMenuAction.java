/*
 * A menu badge item for the image browser. Tapping it opens the browser's popup menu at the tapped
 * view, then cancels the browser's delayHide task on the main loop.
 */
package com.veltenex.ui.base;

import android.view.View;

import com.zalsabex.DrawableResourceIds;
import com.veltenex.loop.MainLoop;
import com.veltenex.ui.control.BadgeItem;

final class BrowserMenuAction extends BadgeItem {

    final BBBaseImageBrowserView browserView;

    BrowserMenuAction(BBBaseImageBrowserView browserView) {
        this.browserView = browserView;
    }

    @Override
    public final int getDrawable() {
        return DrawableResourceIds.icon_menu;
    }

    @Override
    public final void doAction(View view) {
        this.browserView.showPopupMenu(this.browserView.getContext(), view);
        MainLoop.getInstance().cancel(this.browserView.delayHide);
    }
}
