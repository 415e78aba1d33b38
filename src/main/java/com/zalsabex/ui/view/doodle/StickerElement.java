package com.zalsabex.ui.view.doodle;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.veltenex.session.ImagePathResolver;
import com.veltenex.session.StickerManager;
import com.veltenex.util.ByteUtil;

/**
 * A sticker on the doodle. label is the sticker's name ("package/file"); its picture is the file
 * the sticker store keeps for it, and it counts as loaded once that file could be read.
 */
final class StickerElement extends DoodleElement {
    private final String label;

    StickerElement(Context context, String label) {
        super();
        this.label = label;
        this.load();
    }

    /**
     * Recreates a sticker under an id used before, so history steps that name the id still match.
     */
    StickerElement(Context context, String label, int id) {
        super(id);
        this.label = label;
        this.load();
    }

    final void load() {
        if (this.content == null) {
            this.content = BitmapFactory.decodeFile(ImagePathResolver.getInstance().getStickerFile(ByteUtil.hashString(StickerManager.getStickerUrl(this.label))));
        }
    }

    final boolean isLoaded() {
        return this.content != null;
    }

    @Override
    final String getLabel() {
        return this.label;
    }

    final void release() {
        if (this.content != null && !this.content.isRecycled()) {
            this.content.recycle();
        }
        this.content = null;
    }
}
