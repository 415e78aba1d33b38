package com.veltenex.ui.control;

import android.text.Editable;
import android.text.TextWatcher;

final class TrimmedTextWatcher implements TextWatcher {

    /**
     * Every text change forgets the view's last cut text. The before and after hooks stay empty.
     */
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        textView.trimmedText = null;
    }

    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    public final void afterTextChanged(Editable editable) {
    }

    TrimmedTextWatcher(BBTrimmedTextView trimmedtextview) {
        textView = trimmedtextview;
    }

    final BBTrimmedTextView textView;
}
