package com.zalsabex.ui.view.tabmenu;

/**
 * Shows or hides a tab's dot on the main loop, for answers that arrive on another thread.
 */
final class TabDotTask implements Runnable {
    private final TabMenuManager manager;
    private final int tabId;
    private final boolean visible;

    TabDotTask(TabMenuManager manager, int tabId, boolean visible) {
        this.manager = manager;
        this.tabId = tabId;
        this.visible = visible;
    }

    @Override
    public void run() {
        manager.setTabDotVisible(tabId, visible);
    }
}
