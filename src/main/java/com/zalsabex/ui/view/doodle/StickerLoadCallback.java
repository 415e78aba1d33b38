package com.zalsabex.ui.view.doodle;

import com.zalsabex.R;
import com.veltenex.prefs.ToastManager;

/**
 * Finishes adding a sticker whose picture was not ready: loads it again and, if it can be read,
 * places it focused and records the addition.
 */
final class StickerLoadCallback implements Runnable {
    final BBDoodleImageView view;
    final String label;
    final StickerElement element;

    StickerLoadCallback(BBDoodleImageView view, String label, StickerElement element) {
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
        if (this.view.doodleText != null) {
            this.view.doodleText.setFocused(false);
        }
        this.element.setFocused(true);
        this.view.drawing = false;
        this.view.elements.add(this.element);
        this.view.selectedElement = this.element;
        DoodleItem action = new DoodleItem(3);
        action.level = this.element.getId();
        action.label = this.label;
        this.view.actions.add(action);
        this.view.updateUndoState();
        this.view.invalidate();
    }
}
