package com.zalsabex.ui.view.chat.buddy;

import com.zalsabex.ui.view.chat.cell.buddy.item.ContactChatCell;
import com.zalsabex.ui.view.chat.cell.buddy.item.ForumShareChatCell;
import com.zalsabex.ui.view.chat.cell.buddy.item.ImageChatCell;
import com.zalsabex.ui.view.chat.cell.buddy.item.LocationChatCell;
import com.zalsabex.ui.view.chat.cell.buddy.item.StickerChatCell;
import com.zalsabex.ui.view.chat.cell.buddy.item.TextChatCell;
import com.zalsabex.ui.view.chat.cell.buddy.item.VoiceCallChatCell;
import com.zalsabex.ui.view.chat.cell.buddy.item.VoiceNoteChatCell;

import java.util.HashMap;

/** The cell class of each buddy chat metatag; a received message's tag ends in ".r". */
final class CellClassMap extends HashMap<String, Class> {
    CellClassMap() {
        put("text", TextChatCell.class);
        put("img", ImageChatCell.class);
        put("vn", VoiceNoteChatCell.class);
        put("loc", LocationChatCell.class);
        put("sticker", StickerChatCell.class);
        put("vcard", ContactChatCell.class);
        put("vcall", VoiceCallChatCell.class);
        put("forum.share", ForumShareChatCell.class);
        for (String tag : new HashMap<String, Class>(this).keySet()) {
            put(tag + ".r", get(tag));
        }
    }
}
