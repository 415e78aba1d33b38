/*
 * Toggles the browser's action bar and gallery button together on a tap of a page.
 */
package com.zalsabex.ui.view.image.browser;

import android.view.View;

final class ToggleBarClickListener implements View.OnClickListener {
    final BBImageBrowserView browserView;

    ToggleBarClickListener(BBImageBrowserView view) {
        browserView = view;
    }

    @Override
    public final void onClick(View v) {
        if (browserView.m_actionBar != null) {
            // Only GONE counts as hidden; a bar in any other state, INVISIBLE included, is hidden
            // by the tap.
            if (browserView.m_actionBar.getVisibility() == View.GONE) {
                browserView.m_actionBar.setVisibility(View.VISIBLE);
                browserView.galleryButton.setVisibility(View.VISIBLE);
            } else {
                browserView.m_actionBar.setVisibility(View.GONE);
                browserView.galleryButton.setVisibility(View.GONE);
            }
        }
    }
}
