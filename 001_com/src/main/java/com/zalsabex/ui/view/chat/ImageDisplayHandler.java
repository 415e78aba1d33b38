package com.zalsabex.ui.view.chat;

import com.veltenex.data.ImageDisplayRequest;
import com.veltenex.event.ActionHandler;

/** A picture's thumb was tapped in the chat on screen: the picture is shown. */
final class ImageDisplayHandler implements ActionHandler {
    final BTChatView view;

    ImageDisplayHandler(BTChatView view) {
        this.view = view;
    }

    @Override
    public final void fire(Object data) {
        view.showImage(((ImageDisplayRequest) data).media);
    }
}
