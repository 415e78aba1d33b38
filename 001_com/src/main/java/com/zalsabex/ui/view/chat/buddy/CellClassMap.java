package com.zalsabex.ui.view.chat.buddy;

import com.zalsabex.ui.view.chat.cell.buddy.item.TextChatCell;

import java.util.HashMap;

/** The cell class of each buddy chat metatag; a received message's tag ends in ".r". */
final class CellClassMap extends HashMap<String, Class> {
    CellClassMap() {
        put("text", TextChatCell.class);
        put("text.r", TextChatCell.class);
    }
}
