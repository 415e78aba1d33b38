package com.veltenex.model.transfer;

import com.veltenex.config.BBITransferable;

/**
 * A picture prepared for sending (tag 1): its file and its thumbnail, written "image;thumb".
 */
public final class ImageTransferable implements BBITransferable {
    private String imageUrl;
    private String thumbUrl;

    public ImageTransferable() {
        this("", "");
    }

    public ImageTransferable(String imageUrl, String thumbUrl) {
        this.imageUrl = imageUrl;
        this.thumbUrl = thumbUrl;
    }

    @Override
    public String toTransferString() {
        return imageUrl + ";" + thumbUrl;
    }

    @Override
    public void fromTransferString(String str) {
        int split = str.lastIndexOf(';');
        imageUrl = split < 0 ? str : str.substring(0, split);
        thumbUrl = split < 0 ? "" : str.substring(split + 1);
    }

    @Override
    public int getTag() {
        return 1;
    }
}
