package com.zalsabex.bars.util;

import com.zalsabex.bars.orm.bean.DBBarThreadInfo;

/**
 * The sticky bits of a thread's flag.
 */
public final class BarUtils {

    private BarUtils() {
    }

    public static int setThreadSticky(int flag, boolean isSticky) {
        return isSticky ? flag | DBBarThreadInfo.FLAG_STICKY : flag & ~DBBarThreadInfo.FLAG_STICKY;
    }

    public static int setThreadFullSticky(int flag, boolean isFullSticky) {
        return isFullSticky ? flag | DBBarThreadInfo.FLAG_FULL_STICKY : flag & ~DBBarThreadInfo.FLAG_FULL_STICKY;
    }
}
