package com.veltenex.ui.control;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.bean.BBUserTagInfo;

import java.util.ArrayList;

/**
 * The chat input: holds the mentions ("@name") inserted into it, and tells its listener when the
 * back key closes the keyboard.
 */
public class BTChatEditText extends BTEmojiEditText {

    private OnDismissListener tagModeListener;
    private final ArrayList<BBUserTagInfo> tags = new ArrayList<BBUserTagInfo>();

    public BTChatEditText(Context context) {
        super(context);
    }

    public BTChatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTagModeChangeListener(OnDismissListener listener) {
        tagModeListener = listener;
    }

    /**
     * Writes "@name " at the cursor, in place of an "@" typed before it and what follows it up to
     * the cursor (the members' search), and records the mention; its length counts the "@".
     */
    public void insertTag(BBUserInfo user) {
        String mention = "@" + user.getDisplayName();
        int offset = Math.max(getSelectionStart(), 0);
        Editable text = getText();
        int at = text.toString().lastIndexOf('@', offset - 1);
        if (at >= 0 && text.subSequence(at, offset).toString().indexOf(' ') < 0) {
            text.delete(at, offset);
            offset = at;
        }
        text.insert(offset, mention + " ");
        tags.add(new BBUserTagInfo(user.getUserId(), offset, mention.length()));
    }

    /**
     * The recorded mentions that still stand where they were inserted.
     */
    public BBUserTagInfo[] getUserTags() {
        String text = getText().toString();
        ArrayList<BBUserTagInfo> present = new ArrayList<BBUserTagInfo>();
        for (BBUserTagInfo tag : tags) {
            int end = tag.getOffset() + tag.getLength();
            if (end <= text.length() && text.charAt(tag.getOffset()) == '@') {
                present.add(tag);
            }
        }
        tags.clear();
        return present.toArray(new BBUserTagInfo[present.size()]);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && tagModeListener != null) {
            tagModeListener.onDismiss();
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public void release() {
        tagModeListener = null;
        tags.clear();
    }
}
