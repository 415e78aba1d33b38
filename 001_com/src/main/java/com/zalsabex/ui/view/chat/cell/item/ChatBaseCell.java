package com.zalsabex.ui.view.chat.cell.item;

/** A row showing one message of a group chat. */
public abstract class ChatBaseCell extends ChatItemCell {
}
