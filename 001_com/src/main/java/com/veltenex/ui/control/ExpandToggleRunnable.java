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
        // State 2 collapses to 10 lines and state 1 expands to unlimited lines. The label then
        // shows the opposite action. Other states only relayout.
        if(this.textView.expandState == 2) {
            this.textView.contentText.setMaxLines(10);
            this.textView.toggleText.setText(this.textView.expandLabel);
            this.textView.expandState = 1;
        }
        else if(this.textView.expandState == 1) {
            this.textView.contentText.setMaxLines(0x7FFFFFFF);
            this.textView.toggleText.setText(this.textView.collapseLabel);
            this.textView.expandState = 2;
        }

        this.textView.requestLayout();
    }
}
