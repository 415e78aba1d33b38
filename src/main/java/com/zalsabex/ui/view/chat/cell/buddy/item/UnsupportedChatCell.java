package com.zalsabex.ui.view.chat.cell.buddy.item;

import com.zalsabex.R;
import com.veltenex.util.ResourceUtils;

/** A message of a kind this version cannot show: a placeholder text in its place. */
public final class UnsupportedChatCell extends TextChatCell {
    @Override
    protected String getText() {
        return ResourceUtils.getString(R.string.label_message_unsupported);
    }
}
