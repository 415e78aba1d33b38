package com.zalsabex.ui.view.chat.cell.buddy.item;

import LocalApp.AuthCache.LocalContactRawInfo;

import com.zalsabex.R;
import com.veltenex.chat.ChatMessageCodec;
import com.veltenex.session.AvatarManager;
import com.veltenex.util.ResourceUtils;

/** A user's card, sent ("vcard") or received ("vcard.r"): the card's label and the user's name. */
public final class ContactChatCell extends TextChatCell {
    @Override
    protected String getText() {
        LocalContactRawInfo contact = ChatMessageCodec.parseContactInfo(chat.getContent());
        String name = contact == null || contact.userid == null ? ""
                : AvatarManager.getInstance().getUserInfo(contact.userid).getDisplayName();
        return "[" + ResourceUtils.getString(R.string.text_chat_history_contact_info) + "] " + name;
    }
}
