package com.zalsabex.ui.view.chat.cell.item;

import android.view.View;

import com.veltenex.ui.base.SectionItem;

/**
 * A row of a chat's message list: m_data is what it shows (a ChatItem for message rows); each
 * kind builds and binds its own view.
 */
public abstract class ChatCell implements SectionItem {
    protected Object m_data;

    public void setData(Object data) {
        m_data = data;
    }

    @Override
    public void onReuse(View view) {
    }

    @Override
    public void onBindData(View view) {
    }
}
