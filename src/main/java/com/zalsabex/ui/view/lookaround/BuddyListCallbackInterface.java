package com.zalsabex.ui.view.lookaround;

import java.util.List;

/**
 * Gets, on the main thread, the ids of the users on the next look-around page whose profiles
 * must be fetched before the page is shown.
 */
interface BuddyListCallbackInterface
{
    void onResult(List<Integer> userIds);
}
