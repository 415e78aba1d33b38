/*
 * Click handler for the import-group entry. It opens the discussion list, in back-to-browser mode
 * when the create view has that flag set, and as a plain list otherwise.
 */
package com.zalsabex.ui.view.chat.create;

import android.view.View;

import com.zalsabex.ui.view.chat.create.discussion.BTDiscussionListActivity;

final class DiscussionListClickListener implements View.OnClickListener {

    final BTChatCreateView chatView;

    DiscussionListClickListener(final BTChatCreateView chatView) {
        this.chatView = chatView;
    }
    @Override
    public final void onClick(View v) {
        if (chatView.backToBrowser) {
            BTDiscussionListActivity.startBackToBrowser(chatView.getActivity(), chatView.backToBrowser);
        } else {
            BTDiscussionListActivity.start(chatView.getActivity());
        }
    }
}
