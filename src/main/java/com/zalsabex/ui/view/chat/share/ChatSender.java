package com.zalsabex.ui.view.chat.share;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zalsabex.R;
import com.veltenex.model.share.LinkShareInfo;
import com.veltenex.ui.control.PastePopupDialog;
import com.veltenex.util.ResourceUtils;

/**
 * Shares a link into a chat: a popup shows the link's title (its address when it has none) above
 * a field for a note; Send hands the note to the callback, which sends the link and the note.
 */
public final class ChatSender {
    private final View view;
    private final SendMode mode;
    /** Held here: the popup keeps its callback only weakly. */
    private NoteConfirmCallback confirmCallback;

    public ChatSender(View view, SendMode mode) {
        this.view = view;
        this.mode = mode;
    }

    public void send(LinkShareInfo info, SendCallback callback) {
        EditText note = new EditText(view.getContext());
        PastePopupDialog popup = new PastePopupDialog(view.getContext(),
                TextUtils.isEmpty(info.getTitle()) ? info.getUrl() : info.getTitle(), note);
        popup.setButtonTexts(ResourceUtils.getString(R.string.bt_send), ResourceUtils.getString(R.string.bt_cancel));
        confirmCallback = new NoteConfirmCallback(callback, note, mode);
        popup.setCallback(confirmCallback);
        popup.showAtCenter(view);
    }
}
