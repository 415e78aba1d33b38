package com.zalsabex.ui.view.chat;

import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.zalsabex.R;
import com.veltenex.CountdownFinishListener;
import com.veltenex.model.TransferMedia;
import com.veltenex.session.TimerRegistry;
import com.veltenex.ui.control.BBImageBrowserImageView;
import com.veltenex.ui.control.BBWhisperTimerView;

/**
 * A whisper picture shown over the whole chat, with its timer in the corner. The window takes no
 * touch: the chat swallows them while it shows and the next lift closes it, as does the end of its
 * whisper.
 */
final class WhisperImagePopup extends PopupWindow implements CountdownFinishListener {
    final BTChatView view;
    /** The timer of the received whisper shown, null for an own one. */
    private String timerId;

    WhisperImagePopup(BTChatView view, FrameLayout content) {
        super(content, -1, -1);
        this.view = view;
        setTouchable(false);
    }

    /** Shows the picture, fetched from the file server when the device lacks it. */
    final void show(TransferMedia media, String whisperTimerId) {
        timerId = whisperTimerId;
        ((BBImageBrowserImageView) getContentView().findViewById(R.id.imageView))
                .loadImage(media.getImageName(), media.getThumbName(), false);
        ((BBWhisperTimerView) getContentView().findViewById(R.id.whispter_timer)).setTimer(timerId);
        if (timerId != null) {
            TimerRegistry.getInstance().addCallback(timerId, this);
        }
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onTimerStopped(String id) {
        if (id.equals(timerId)) {
            dismiss();
        }
    }
}
