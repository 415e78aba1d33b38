/*
 * Keeps an ordered list of ChatCell items in the list inherited from BaseListDataSource. Callers
 * fill it through clearItems and addItem, and the count and the view type of each position come
 * straight from that list.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.zalsabex.ui.view.chat.cell.item.ChatCell;
import com.veltenex.ui.base.BaseListDataSource;

/**
 * Wraps items of ChatCell. Each position's view type comes from the item itself.
 */
public final class ChatMessageAdapter extends BaseListDataSource {

    @Override
    public final int getViewTypeAt(final int position) {
        return items.get(position).getItemViewType();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getCountWithHeader() {
        // One more than the number of discussion item types; for example, three types give 4.
        return DiscussionItemTypes.getTypeCount() + 1;
    }

    public final void clearItems() {
        items.clear();
    }

    public final void addItem(final ChatCell group) {
        items.add(group);
    }
}
