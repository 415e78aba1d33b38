/*
 * Maps a chat tag to a cell class and builds the cell for a chat by reflection. The number of cell
 * types equals the size of the map. An unknown tag or a failed instantiation falls back to an
 * UnsupportedChatCell, so a cell is always returned.
 */
package com.zalsabex.ui.view.chat.buddy;

import com.zalsabex.ui.view.chat.cell.buddy.BuddyChatCell;
import com.zalsabex.ui.view.chat.cell.buddy.item.UnsupportedChatCell;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.util.Logger;

import java.util.Map;

public final class BuddyChatCellFactory
{
    final static Map<String, Class> cellClassByTag = new CellClassMap();
    private static BuddyChatCellFactory INSTANCE = null;

    private BuddyChatCellFactory() {
    }

    public static int getCellTypeCount() {
        return cellClassByTag.size();
    }

    public static BuddyChatCell createCell(String tag, BBBuddyChat chat) {
        BuddyChatCell result = null;
        Class<? extends BuddyChatCell> cls = cellClassByTag.get(tag);
        if(cls != null) {
            try {
                // newInstance needs an accessible no-argument constructor. Any exception is logged
                // and falls through to the fallback cell below.
                result = cls.newInstance();
                result.setChat(chat);
                return result;
            } catch(Exception e) {
                Logger.exception(e);
            }
        }

        Logger.error("This version Not support Tag:%s", tag);
        result = new UnsupportedChatCell();
        result.setChat(chat);
        return result;
    }


    static {
        INSTANCE = new BuddyChatCellFactory();

    }

    public static BuddyChatCellFactory getInstance()
    {
        return INSTANCE;
    }
}
