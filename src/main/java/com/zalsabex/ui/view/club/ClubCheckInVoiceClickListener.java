/*
 * Opens the voice-note recording screen for a voice check-in. It flags that a result is required,
 * begins the voice check-in on the chat view, then starts the screen for a result with request
 * code 791 on the chat view's activity, so the outcome arrives in that activity's
 * onActivityResult.
 */
package com.zalsabex.ui.view.club;

import android.content.Intent;
import android.view.View;

import com.zalsabex.ui.view.buzz.post.BTBuzzVoiceNoteRecordActivity;

final class ClubCheckInVoiceClickListener implements View.OnClickListener {

    final ClubCheckInVoiceItem item;

    ClubCheckInVoiceClickListener(final ClubCheckInVoiceItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(this.item.chatView.getActivity(), BTBuzzVoiceNoteRecordActivity.class);
        intent.putExtra("result_required", true);

        BTClubChatView.beginVoiceCheckIn(this.item.chatView, 1);
        this.item.chatView.getActivity().startActivityForResult(intent, 791);
    }
}
