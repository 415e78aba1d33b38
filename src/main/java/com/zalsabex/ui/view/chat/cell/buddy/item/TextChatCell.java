package com.zalsabex.ui.view.chat.cell.buddy.item;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.buddy.BuddyChatCell;
import com.zalsabex.ui.view.chat.cell.view.BBChatTextItemUIView;
import com.veltenex.chat.ChatMessageCodec;
import com.veltenex.session.MsgStateMapper;

/** A text message, sent ("text") or received ("text.r"). */
public class TextChatCell extends BuddyChatCell {

    protected String getText() {
        return ChatMessageCodec.extractTextFromMultiFormat(chat.getContent());
    }

    @Override
    public View createUI(Context context) {
        return new BBChatTextItemUIView(context);
    }

    @Override
    public boolean isRightView(View view) {
        return view instanceof BBChatTextItemUIView;
    }

    @Override
    public void onBindData(View view) {
        ((BBChatTextItemUIView) view).setMessage(getText(), chat.getFromId() == 0,
                MsgStateMapper.getStateResource(chat.getState()));
        ((BBChatTextItemUIView) view).setWhisperTimer(startWhisper());
    }

    @Override
    public int getItemViewType() {
        return 0;
    }
}
