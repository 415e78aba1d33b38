package com.zalsabex.ui.view.boarding;

import android.view.View;

import com.veltenex.ui.control.KeyboardUtil;

/**
 * The keyboard goes when the code field loses the focus.
 */
final class SmsCodeFocusListener implements View.OnFocusChangeListener {
    final BTRegistrationSecondStepView view;

    SmsCodeFocusListener(BTRegistrationSecondStepView view) {
        this.view = view;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            KeyboardUtil.hideKeyboard(v);
        }
    }
}
