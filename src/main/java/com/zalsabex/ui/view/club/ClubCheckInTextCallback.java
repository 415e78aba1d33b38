/*
 * Receives the result of the text check-in input popup. On finish, text that is non-blank after
 * trimming leads to three steps in order: disable the unread marker, begin a text check-in, and
 * send the text through the chat view's message sender with the view's current whisper mode and
 * timer. Blank text shows a "nothing to post" check-in error instead, and cancel does nothing.
 */
package com.zalsabex.ui.view.club;

import android.util.Pair;

import com.zalsabex.R;
import com.zalsabex.ui.view.chat.discussion.DiscussionChatPresenter;
import com.veltenex.ui.control.EditCallback;

final class ClubCheckInTextCallback implements EditCallback {

    /**
     * The chat view is reached in two hops: this click listener, then its text menu item, then
     * that item's chatView.
     */
    final ClubCheckInTextClickListener item;

    ClubCheckInTextCallback(final ClubCheckInTextClickListener item) {
        this.item = item;
    }

    @Override
    public void onCancel() {
        // do nothing
    }

    @Override
    public void onFinish(String text) {
        // Trimming makes whitespace-only input count as empty. For example, "   " trims to length
        // 0 and goes to the error branch.
        if (text.trim().length() > 0) {
            // With no view host, non-blank text is dropped without any marker change, check-in or
            // send.
            if (this.item.item.chatView.viewHost != null) {

                // disable unread marker
                ((DiscussionChatPresenter) this.item.item.chatView.viewHost).disableUnreadMarker(false);

                // begin text check-in
                BTClubChatView.beginTextCheckIn(this.item.item.chatView, 1);

                // send text message
                this.item.item.chatView.messageSender.sendText(
                        text,
                        null,
                        new Pair<Integer, Integer>(
                                this.item.item.chatView.whisperMode,
                                this.item.item.chatView.whisperTimer));
            }
        }
        else {
            BTClubChatView.showCheckInError(this.item.item.chatView, this.item.item.chatView.getActivity(), R.string.label_nothing_to_post);
        }
    }
}
