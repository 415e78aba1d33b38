package com.veltenex.ui.control;

import android.text.Editable;
import android.text.TextWatcher;

final class TrimmedTextWatcher implements TextWatcher {

    /**
     * Every text change calls BBTrimmedTextView.access$2500 with null. The before and after hooks
     * stay empty.
     */
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        BBTrimmedTextView.access$2500(textView, null);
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
