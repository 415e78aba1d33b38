/*
 * Counts down on the call-me button of the second registration step. Binding disables the button.
 * Each run then shows the remaining seconds in the label and re-posts itself one second later, and
 * at zero it enables the button again with its plain label.
 */
package com.zalsabex.ui.view.boarding;

import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.ResourceUtils;

final class CallMeCountdown extends CancelableRunnable {
    /**
     * The count is shown before it is decremented. Starting at 3, the label reads 3, 2, 1, and the
     * fourth run enables the button.
     */
    private int countdown;
    private TextView callMeButton;
    final BTRegistrationSecondStepView view;
    
    protected CallMeCountdown(BTRegistrationSecondStepView view, int seconds, int resId) {
        this.countdown = 0;
        this.view = view;
        // Always binds the callme_btn view.
        bindView(seconds, R.id.callme_btn);
    }

    public final void bindView(int seconds, int resId) {
        this.countdown = seconds;
        callMeButton = (TextView) view.m_contentView.findViewById(resId);
        // With zero or fewer seconds the button is left as it is, and the first run enables it.
        if (seconds > 0) {
            callMeButton.setEnabled(false);
        }
    }

    @Override
    protected final void start() {
        if (this.callMeButton != null) {
            if (this.countdown <= 0) {
                callMeButton.setEnabled(true);
                callMeButton.setText(ResourceUtils.getString(R.string.bt_callme));
                return;
            }
            String timerString = ResourceUtils.getFormattedString(R.string.label_login_count_down_timer, Integer.valueOf(this.countdown--), ResourceUtils.getString(R.string.label_seconds));
            callMeButton.setText(ResourceUtils.getString(R.string.bt_callme) + "(" + timerString + ")");
            // Re-posting this same runnable on the button's queue makes the next tick.
            callMeButton.postDelayed(this, 1000);
        }
    }
}
