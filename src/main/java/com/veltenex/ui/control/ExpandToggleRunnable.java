/*
 * Toggles a collapsible text view between collapsed and expanded by swapping the maximum line
 * count and the read-more label, then requests a new layout.
 */
package com.veltenex.ui.control;

final class ExpandToggleRunnable
implements Runnable {
    final BBCollapsibleTextView textView;

    ExpandToggleRunnable(BBCollapsibleTextView t) {
        super();
        this.textView = t;
    }

    @Override
    public final void run() {
        // State 2 collapses the text to ten lines, and state 1 expands it to Integer.MAX_VALUE
        // lines. Any other state only triggers a relayout.
        if(this.textView.collapseState == 2) {
            this.textView.textView.setMaxLines(10);
            this.textView.readMoreView.setText(this.textView.readMoreLabel);
            this.textView.collapseState = 1;
        }
        else if(this.textView.collapseState == 1) {
            this.textView.textView.setMaxLines(0x7FFFFFFF);
            this.textView.readMoreView.setText(this.textView.collapseLabel);
            this.textView.collapseState = 2;
        }

        this.textView.requestLayout();
    }
}
