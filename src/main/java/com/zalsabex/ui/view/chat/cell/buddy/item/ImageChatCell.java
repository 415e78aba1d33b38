package com.zalsabex.ui.view.chat.cell.buddy.item;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.view.BBImageItemUIView;
import com.zalsabex.ui.view.chat.cell.view.BBWhisperImageItemUIView;
import com.veltenex.chat.ChatMessageCodec;
import com.veltenex.model.SupportedApp;

/**
 * A picture, sent ("img") or received ("img.r"): its thumb, a tap shows the picture; a whisper
 * picture has the whisper view, another one the app it came from.
 */
public class ImageChatCell extends MediaChatCell {

    @Override
    protected View createContent(Context context, boolean own) {
        if (chat.isWhisperType()) {
            return new BBWhisperImageItemUIView(context, 0, chat.getSubMetaTag());
        }
        return new BBImageItemUIView(context);
    }

    @Override
    protected void bindContent(View content) {
        StringBuffer image = new StringBuffer();
        StringBuffer thumb = new StringBuffer();
        ChatMessageCodec.extractMediaPaths(chat.getContent(), image, thumb);
        if (content instanceof BBWhisperImageItemUIView) {
            ((BBWhisperImageItemUIView) content).setImageInfo(thumb.toString(), image.toString());
            ((BBWhisperImageItemUIView) content).setWhisperTimer(whisperTimerId);
            return;
        }
        BBImageItemUIView view = (BBImageItemUIView) content;
        view.setImageInfo(thumb.toString(), image.toString(), chat.getSubMetaTag(), chat.getTimestamp());
        SupportedApp app = new SupportedApp(chat.getAppKey());
        if (app.found) {
            view.setAppInfo(app.name, app.iconUrl);
        } else {
            view.clearAppInfo();
        }
    }
}
