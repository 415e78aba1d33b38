package com.zalsabex.ui.view.chat.cell.item;

/** A row showing one message of the chat (a ChatItem in m_data). */
public abstract class ChatItemCell extends ChatCell {

    /** The layout the row is built from; 0 when the cell builds its view in code. */
    protected int _getViewResId() {
        return 0;
    }
}
