package com.zalsabex.ui.view.chat;

import com.veltenex.chat.IdGenerator;
import com.veltenex.prefs.ImageLoadCallback;
import com.veltenex.prefs.ImageLoadError;
import com.veltenex.util.Logger;

/** A picture goes into the chat with the text attached to it. */
final class SendImageCallback implements ImageLoadCallback {
    final BTChatView view;
    final String attachment;

    SendImageCallback(BTChatView view, String attachment) {
        this.view = view;
        this.attachment = attachment;
    }

    @Override
    public final void onStart() {
    }

    /** thumbName: the stored thumbnail; key: the name the full picture goes under. */
    @Override
    public final void onSuccess(String thumbName, String key) {
        view.sendWithOptions(IdGenerator.getInstance().nextId(), true, key, thumbName, "", attachment);
    }

    @Override
    public final void onError(ImageLoadError error) {
        Logger.error("picture not sent: " + error);
    }
}
