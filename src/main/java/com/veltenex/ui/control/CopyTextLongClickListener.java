/*
 * On a long press of a collapsible text view with no text selection, sends an action event that
 * pairs code 1004 with the full displayed text.
 */
package com.veltenex.ui.control;

import android.util.Pair;
import android.view.View;

import com.veltenex.session.bridge.ChatBridge;

final class CopyTextLongClickListener
implements View.OnLongClickListener {
    final BBCollapsibleTextView textView;

    CopyTextLongClickListener(BBCollapsibleTextView t) {
        super();
        this.textView = t;
    }

    public final boolean onLongClick(View view) {
        boolean handled = false;
        if(this.textView.textView.getSelectionStart() == -1) {
            if(this.textView.textView.getSelectionEnd() == -1) {
                ChatBridge.getInstance().events.getActionEvent().fire(new Pair(Integer.valueOf(1004), this.textView.textView.getText().toString()));
                handled = true;
            }
        }

        // Returns false when a selection exists, which leaves the long press unconsumed for other
        // handling.
        return handled;
    }
}
