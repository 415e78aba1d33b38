package com.zalsabex.ui.view.chat.cell.item;

import android.view.View;

import com.zalsabex.ui.view.chat.cell.view.menu.MessageMenuHelper;
import com.veltenex.model.info.ItemInfo;
import com.veltenex.ui.base.SectionItem;

/**
 * A row of a chat's message list: m_data is what it shows (a ChatItem for message rows); each
 * kind builds and binds its own view.
 */
public abstract class ChatCell implements SectionItem {
    protected Object m_data;
    /** What the row shows of m_data, read by createInfo each time the row is bound. */
    protected ItemInfo itemInfo;
    /** The message's long-press menu: registerEvents adds its entries, handleEvent runs one. */
    protected MessageMenuHelper actionBarMenu;

    public void setData(Object data) {
        m_data = data;
    }

    protected ItemInfo createInfo() {
        return null;
    }

    /** The layout the row is built from; 0 when the cell builds its view in code. */
    protected int _getViewResId() {
        return 0;
    }

    protected void registerEvents() {
    }

    protected void handleEvent(Object obj) {
    }

    @Override
    public void onReuse(View view) {
    }

    @Override
    public void onBindData(View view) {
        itemInfo = createInfo();
    }
}
