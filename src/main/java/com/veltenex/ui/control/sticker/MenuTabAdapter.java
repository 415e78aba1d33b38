package com.veltenex.ui.control.sticker;

import android.view.View;

import com.veltenex.ui.control.ViewProvider;

/**
 * One tab per package of the menu panel, recent first; each tab is kept by the panel and opens
 * its package when tapped.
 */
final class MenuTabAdapter implements ViewProvider {
    final BTStickerMenuPanel panel;

    MenuTabAdapter(BTStickerMenuPanel panel) {
        this.panel = panel;
    }

    @Override
    public final int getCount() {
        return this.panel.packages.size();
    }

    @Override
    public final View getView(int position) {
        BTStickerMenuTab tab = new BTStickerMenuTab(this.panel.getContext(), position, this.panel.packages.get(position));
        tab.setOnClickListener(this.panel.tabClickListener);
        this.panel.tabs.add(tab);
        BTStickerMenuPanel.updateTabSelection(this.panel, tab);
        return tab;
    }
}
