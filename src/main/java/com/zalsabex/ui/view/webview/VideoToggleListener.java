package com.zalsabex.ui.view.webview;

import android.view.View;

/**
 * A full-screen video hides the action bar; it comes back when the video leaves full screen.
 */
final class VideoToggleListener {
    final BTWebActionView view;

    VideoToggleListener(BTWebActionView view) {
        this.view = view;
    }

    final void onToggle(boolean fullscreen) {
        view.m_actionBar.setVisibility(fullscreen ? View.GONE : View.VISIBLE);
    }
}
