/*
 * Opens an input popup at the top of the chat view when the text check-in entry is tapped. The
 * popup starts empty, accepts at most 1000 characters and reports to a callback that this listener
 * creates once and reuses on every tap.
 */
package com.zalsabex.ui.view.club;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.control.InputPopup;
import com.veltenex.util.ResourceUtils;

final class ClubCheckInTextClickListener implements View.OnClickListener {

    final ClubCheckInTextItem item;
    /** The popup holds its callback weakly: this listener, which the menu keeps, holds it. */
    private final ClubCheckInTextCallback callback = new ClubCheckInTextCallback(this);

    ClubCheckInTextClickListener(final ClubCheckInTextItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        InputPopup popup = new InputPopup(this.item.chatView.getContext());
        popup.setTitle(ResourceUtils.getString(R.string.bt_message));
        popup.setDefault("");
        popup.setInputMode(1, 5);
        popup.setMaxTextLength(1000);
        // The same callback instance serves every popup this listener opens, so its reference to
        // this listener stays valid across taps.
        popup.setCallBack(callback);
        popup.showAtTop(this.item.chatView);
    }
}
