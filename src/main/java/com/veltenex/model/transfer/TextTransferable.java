package com.veltenex.model.transfer;

import com.veltenex.config.BBITransferable;

/**
 * Copied text (tag 0); its transfer form is the text itself.
 */
public final class TextTransferable implements BBITransferable {
    private String text;

    public TextTransferable() {
        this("");
    }

    public TextTransferable(String text) {
        this.text = text;
    }

    @Override
    public String toTransferString() {
        return text;
    }

    @Override
    public void fromTransferString(String str) {
        this.text = str;
    }

    @Override
    public int getTag() {
        return 0;
    }
}
