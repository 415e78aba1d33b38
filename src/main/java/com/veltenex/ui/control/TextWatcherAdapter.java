package com.veltenex.ui.control;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher whose steps do nothing; subclasses override the ones they need.
 */
class TextWatcherAdapter implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
