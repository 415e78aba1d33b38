package com.zalsabex.ui.view.chat;

import com.zalsabex.ui.view.chat.cell.view.BBWhisperImageItemUIView;
import com.veltenex.data.ImageDisplayRequest;
import com.veltenex.event.ActionHandler;

/**
 * A picture's thumb was tapped in the chat on screen: the picture is shown, a whisper picture over
 * the chat with its timer.
 */
final class ImageDisplayHandler implements ActionHandler {
    final BTChatView view;

    ImageDisplayHandler(BTChatView view) {
        this.view = view;
    }

    @Override
    public final void fire(Object data) {
        ImageDisplayRequest request = (ImageDisplayRequest) data;
        if (request.view.getParent() instanceof BBWhisperImageItemUIView) {
            view.whisperOverlay.show(request.media, ((BBWhisperImageItemUIView) request.view.getParent()).getWhisperTimer());
        } else {
            view.showImage(request.media);
        }
    }
}
