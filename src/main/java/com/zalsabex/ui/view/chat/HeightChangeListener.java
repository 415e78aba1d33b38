package com.zalsabex.ui.view.chat;

/** Hears the chat screen shrink or grow back, as the keyboard opens or closes. */
interface HeightChangeListener {
    /** shrink: how much lower the screen is than at its first layout, 0 when back to full. */
    void onHeightChanged(int shrink);
}
