package com.zalsabex.ui.view.doodle;

import com.zalsabex.R;
import com.veltenex.prefs.ToastManager;

/**
 * Finishes bringing back a sticker for undo or redo once its picture can be read; no action is
 * recorded.
 */
final class TextStickerLoadCallback implements Runnable {
    final BBDoodleImageView view;
    final String label;
    final StickerElement element;

    TextStickerLoadCallback(BBDoodleImageView view, String label, StickerElement element) {
        this.view = view;
        this.label = label;
        this.element = element;
    }

    @Override
    public final void run() {
        this.element.load();
        if (!this.element.isLoaded()) {
            ToastManager.showToastResource(R.string.alert_doodle_error);
            return;
        }
        for (StickerElement e : this.view.elements) {
            e.setFocused(false);
        }
        this.element.setFocused(true);
        this.view.drawing = false;
        this.view.elements.add(this.element);
        this.view.selectedElement = this.element;
        this.view.invalidate();
    }
}
