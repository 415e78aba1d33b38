package com.veltenex.data;

import android.view.View;

import com.veltenex.model.TransferMedia;

/**
 * A chat picture thumb asks to show its full picture: the tapped view, the picture's name, what it
 * shows and whether the picture is stored on this device.
 */
public final class ImageDisplayRequest {
    public View view;
    public String imagePath;
    public TransferMedia media;
    public boolean local;
}
