package com.zalsabex.ui.view.chat;

import android.view.MotionEvent;
import android.view.View;

import com.zalsabex.R;

/**
 * Hold to talk: pressing starts a recording, lifting on the button (or within the touch slop of
 * it) sends it, lifting elsewhere drops it; the popup tells which while the finger moves.
 */
final class VoiceHoldTouchListener implements View.OnTouchListener {
    final BTChatView view;

    VoiceHoldTouchListener(BTChatView view) {
        this.view = view;
    }

    private boolean isOver(View button, MotionEvent event) {
        button.getLocationOnScreen(view.locationOnScreen);
        float x = event.getRawX() - view.locationOnScreen[0];
        float y = event.getRawY() - view.locationOnScreen[1];
        return x >= -view.touchSlopPx && x <= button.getWidth() + view.touchSlopPx
                && y >= -view.touchSlopPx && y <= button.getHeight() + view.touchSlopPx;
    }

    @Override
    public final boolean onTouch(View button, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (view.startVoiceRecording()) {
                    view.voiceTouching = true;
                    button.setSelected(true);
                    ((android.widget.Button) button).setText(R.string.bt_release_to_cancel);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (view.voiceTouching) {
                    if (isOver(button, event)) {
                        view.markVoicePopupActive();
                    } else {
                        view.markVoicePopupInactive();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (view.voiceTouching) {
                    view.voiceTouching = false;
                    button.setSelected(false);
                    ((android.widget.Button) button).setText(R.string.bt_hold_to_talk);
                    if (event.getAction() == MotionEvent.ACTION_UP && isOver(button, event)) {
                        view.finishVoiceRecording();
                    } else {
                        view.cancelVoiceRecord();
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
