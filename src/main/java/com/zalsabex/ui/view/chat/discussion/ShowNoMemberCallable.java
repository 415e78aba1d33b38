/*
 * First UI-thread step of the member load. On a refresh it swaps the content for the loading view
 * and shows the title without a member count; otherwise it does nothing.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.zalsabex.R;
import com.veltenex.util.ResourceUtils;

import java.util.concurrent.Callable;

final class ShowNoMemberCallable implements Callable {
    final OnlineMembersPopup owner;
    final boolean refresh;

    ShowNoMemberCallable(OnlineMembersPopup owner, boolean refresh) {
        this.owner = owner;
        this.refresh = refresh;
    }

    @Override
    public final Object call() {
        // A plain reload keeps the current content on screen until LoadResultContinuation replaces
        // it.
        if (refresh) {
            owner.showLoadMoreView();
            owner.titleView.setText(ResourceUtils.getString(R.string.txt_online_pop_up_view_member_no_count));
        }
        return null;
    }
}
