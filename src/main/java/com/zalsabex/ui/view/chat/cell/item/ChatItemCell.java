package com.zalsabex.ui.view.chat.cell.item;

/** A row showing one message of the chat (a ChatItem in m_data). */
public abstract class ChatItemCell extends ChatCell {
}
