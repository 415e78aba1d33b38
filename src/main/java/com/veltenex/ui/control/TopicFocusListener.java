/*
 * Gives a topic panel a focus listener that keeps a panel reference but never reads it.
 */
package com.veltenex.ui.control;

import android.view.View;

final class TopicFocusListener implements View.OnFocusChangeListener {

    final BBTopicPanelView panel;

    TopicFocusListener(BBTopicPanelView topicPanelView) {
        super();
        panel = topicPanelView;
    }

    public final void onFocusChange(View v, boolean hasFocus) {
        // Focus changes are ignored.
    }
}
