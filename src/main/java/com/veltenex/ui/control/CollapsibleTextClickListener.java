/*
 * Fires a user-click event with the view's content id when its inner text is tapped while no text
 * is selected.
 */
package com.veltenex.ui.control;

import android.view.View;

import com.veltenex.session.bridge.ChatBridge;

final class CollapsibleTextClickListener
implements View.OnClickListener {
    final BBCollapsibleTextView textView;

    CollapsibleTextClickListener(BBCollapsibleTextView t) {
        super();
        this.textView = t;
    }

    public final void onClick(View view) {
        // A selection start or end other than -1 means text is selected, so the tap is ignored.
        if(this.textView.textView.getSelectionStart() == -1) {
            if(this.textView.textView.getSelectionEnd() == -1) {
                ChatBridge.getInstance().events.getUserClickEvent().fire(Long.valueOf(this.textView.contentId));
                return;
            }
        }

    }
}
