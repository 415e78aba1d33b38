package com.zalsabex.ui.view.chat.cell.item;

import android.view.View;

import com.zalsabex.ui.view.chat.cell.view.menu.MessageMenuHelper;
import com.veltenex.cache.ChatItem;
import com.veltenex.model.info.ItemInfo;
import com.veltenex.ui.base.SectionItem;
import com.veltenex.ui.control.MenuItemSelectionListener;
import com.veltenex.ui.control.PopupMenu;

/**
 * A row of a chat's message list: m_data is what it shows (a ChatItem for message rows); each
 * kind builds and binds its own view. A kind with a menu listens for a long press on its view.
 */
public abstract class ChatCell implements SectionItem, View.OnLongClickListener, MenuItemSelectionListener {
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

    /** A long press on the message's row shows its menu, with the entries registerEvents adds. */
    @Override
    public boolean onLongClick(View view) {
        PopupMenu menu = new PopupMenu(view.getContext());
        actionBarMenu = new MessageMenuHelper(view.getContext(), (ChatItem) m_data);
        actionBarMenu.setListener(menu);
        registerEvents();
        menu.setCallback(this);
        menu.buildFullscreenLayout();
        menu.showAt(view);
        return true;
    }

    /** The entry chosen in the menu. */
    @Override
    public void onMenuItemClick(Object tag) {
        handleEvent(tag);
    }

    @Override
    public void onReuse(View view) {
    }

    @Override
    public void onBindData(View view) {
        itemInfo = createInfo();
    }
}
