package com.zalsabex.bars.ui.threads;

/**
 * The tabs of a bar's thread list.
 */
enum FilterType {
    RECENT, EDITOR, POPULAR
}
