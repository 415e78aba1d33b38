package com.zalsabex.bars.util;

/**
 * Forum constants.
 */
public final class BarConst {

    /**
     * Where a thread was opened from: its bar's thread list, or elsewhere (a link, a share), where
     * the thread shows its bar above it.
     */
    public enum Source {
        SOURCE_THREAD, SOURCE_SHOW_THREAD_BANNER
    }

    private BarConst() {
    }
}
