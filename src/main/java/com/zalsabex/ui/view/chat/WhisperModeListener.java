package com.zalsabex.ui.view.chat;

import com.veltenex.ui.control.BBWhisperSlider;
import com.veltenex.ui.control.WhisperModeCallback;

/** The send panel was slid: whisper mode (1) is on or off for the next messages. */
final class WhisperModeListener implements WhisperModeCallback {
    final BTChatView view;
    final BBWhisperSlider slider;

    WhisperModeListener(BTChatView view, BBWhisperSlider slider) {
        this.view = view;
        this.slider = slider;
    }

    @Override
    public final void onModeChanged(int mode) {
        view.setWhisperMode(mode == 1);
    }
}
