package com.veltenex.ui.control.sticker;

import android.view.View;

import com.veltenex.ui.gallery.sticker.BBPickStickerActivity;

/**
 * A tapped sticker is the pick of the sticker picker that shows the panel.
 */
final class StickerClickListener implements View.OnClickListener {
    final String stickerName;

    StickerClickListener(String stickerName) {
        this.stickerName = stickerName;
    }

    @Override
    public final void onClick(View v) {
        if (v.getContext() instanceof BBPickStickerActivity) {
            ((BBPickStickerActivity) v.getContext()).pick(this.stickerName);
        }
    }
}
