package com.zalsabex.ui.view.chat;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

import com.zalsabex.R;

/** Starts the tutorial's animation once the tutorial is attached. */
final class TutorialStartTask implements Runnable {
    final BTChatView view;

    TutorialStartTask(BTChatView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (view.tutorialView != null) {
            Drawable animation = view.tutorialView.findViewById(R.id.imageView).getBackground();
            if (animation instanceof AnimationDrawable) {
                ((AnimationDrawable) animation).start();
            }
        }
    }
}
