/*
 * Copies the topic input's text into the title view on every change, and shows the clear button
 * only while there is text and the input is VISIBLE.
 */
package com.veltenex.ui.control;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class TopicTextWatcher implements TextWatcher {

    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        // Reads the input field itself rather than charsequence, so the title copies the field's
        // current text.
        panel.topicTitleView.setText(panel.topicInput.getText());
    }

    public final void afterTextChanged(Editable editable) {
        // An INVISIBLE input hides the clear button even when it still holds text.
        if(editable.length() > 0 && panel.topicInput.getVisibility() == View.VISIBLE) {
            panel.clearButton.setVisibility(View.VISIBLE);
        } else {
            panel.clearButton.setVisibility(View.GONE);
        }
    }

    TopicTextWatcher(BBTopicPanelView topicpanelview) {
        panel = topicpanelview;
    }

    final BBTopicPanelView panel;
}
