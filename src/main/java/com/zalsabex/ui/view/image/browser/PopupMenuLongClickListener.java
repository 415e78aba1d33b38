/*
 * Opens a full-screen popup menu on a long press of a browser page. It offers forward, post and
 * save, whose values 0, 2 and 1 match onPopupMenuItemClicked; share is not offered here.
 */
package com.zalsabex.ui.view.image.browser;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.control.PopupMenu;

final class PopupMenuLongClickListener implements View.OnLongClickListener {
    final BBImageBrowserView browserView;

    PopupMenuLongClickListener(BBImageBrowserView view) {
        browserView = view;
    }

    @Override
    public final boolean onLongClick(View v) {
        PopupMenu popupMenu = new PopupMenu(browserView.getContext());
        popupMenu.setCallback(browserView.popupMenuListener);
        popupMenu.addItemWithIcon(R.string.bt_forward,
                -999,
                Integer.valueOf(0));
        popupMenu.addItemWithIcon(R.string.label_post_to_buzz, -999, Integer.valueOf(2));
        popupMenu.addItemWithIcon(R.string.bt_photos_save_phone,
                -999,
                Integer.valueOf(1));
        popupMenu.buildFullscreenLayout();
        popupMenu.showAt(browserView);
        // Returning true consumes the long press, so the page's click listener does not also
        // toggle the bars.
        return true;
    }
}
