package com.zalsabex.ui.view.buzz;

/**
 * How the Buzz tab is laid out: the Nearby tab comes first (index AppConfig.retryCount, 0) and
 * the Friends tab second (AppConfig.channelId, 1), with an indicator under the tab headers.
 */
public final class BuzzConfig {
    private static final BuzzConfig instance = new BuzzConfig();

    public static BuzzConfig getInstance() {
        return instance;
    }

    public final boolean isIndicatorHidden() {
        return false;
    }
}
