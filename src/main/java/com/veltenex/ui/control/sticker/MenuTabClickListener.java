package com.veltenex.ui.control.sticker;

import android.view.View;

/**
 * A tapped tab becomes the selected one and its package fills the content panel.
 */
final class MenuTabClickListener implements View.OnClickListener {
    final BTStickerMenuPanel panel;

    MenuTabClickListener(BTStickerMenuPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        BTStickerMenuTab tab = (BTStickerMenuTab) v;
        this.panel.saveContentState();
        this.panel.selectedIndex = tab.tabIndex;
        for (BTStickerMenuTab each : this.panel.tabs) {
            BTStickerMenuPanel.updateTabSelection(this.panel, each);
        }
        this.panel.contentPanel.loadPackage(tab.packageInfo, tab.tabIndex != 0);
    }
}
