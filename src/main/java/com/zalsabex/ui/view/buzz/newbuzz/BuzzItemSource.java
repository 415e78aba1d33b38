package com.zalsabex.ui.view.buzz.newbuzz;

import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;
import com.zalsabex.ui.view.buzz.cell.BBDLItemFactory;
import com.zalsabex.ui.view.buzz.timeline.cell.BBDLTimeLineBuddyItemHost;
import com.veltenex.ui.base.BBBaseListItem;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.ui.base.ListDataSource;
import com.veltenex.ui.base.SectionItem;
import com.sellevel.dailylife.Cursor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The rows of a Buzz list: cells shown above the posts (a compose row, an empty or location
 * prompt), then one row per post in the order the posts came (timeline rows for fromSource 2).
 * Posts the device holds only by id and failed posts (shown apart) get no row. The cursor is
 * where the next page starts.
 */
final class BuzzItemSource implements ListDataSource {
    private final int fromSource;
    private final List<SectionItem> headers = new ArrayList<SectionItem>();
    private final List<BBBaseListItem<BBDailyLifeItemInfo>> rows = new ArrayList<BBBaseListItem<BBDailyLifeItemInfo>>();
    private final Set<Long> failedIds = new HashSet<Long>();
    private boolean loadFinished;
    private Cursor cursor;

    BuzzItemSource(int fromSource) {
        this.fromSource = fromSource;
    }

    @Override
    public final int getCount() {
        return headers.size() + rows.size();
    }

    @Override
    public final SectionItem getItemAt(int position) {
        return position < headers.size() ? headers.get(position) : rows.get(position - headers.size());
    }

    @Override
    public final long getItemIdAt(int position) {
        return position < headers.size() ? -1 - position : rows.get(position - headers.size()).getData().getItemId();
    }

    /**
     * The number of posts shown.
     */
    final int getItemCount() {
        return rows.size();
    }

    final void setHeaders(Collection<? extends SectionItem> cells) {
        headers.clear();
        headers.addAll(cells);
    }

    final void clear() {
        rows.clear();
        loadFinished = false;
        cursor = null;
    }

    /**
     * Adds a row for each of the posts that the device holds complete and the list lacks; returns
     * how many were added.
     */
    final int loadBatch(List<Long> ids) {
        int added = 0;
        for (Long id : ids) {
            if (indexOf(id.longValue()) >= 0 || failedIds.contains(id)) {
                continue;
            }
            BBDailyLifeItemInfo item = DailyLifeManager.getInstance().getItemInfo(id.longValue());
            if (item != null && item.isComplete() && item.getTimeStamp() != 0) {
                rows.add(createRow(item));
                added++;
            }
        }
        return added;
    }

    /**
     * A post just written goes first.
     */
    final void addFirst(BBDailyLifeItemInfo item) {
        if (indexOf(item.getItemId()) < 0) {
            rows.add(0, createRow(item));
        }
    }

    /**
     * The post changed on the device: its row shows it anew, or goes when the post is gone.
     */
    final void updateItem(long itemId) {
        int index = indexOf(itemId);
        if (index >= 0) {
            BBDailyLifeItemInfo item = DailyLifeManager.getInstance().getItemInfo(itemId);
            if (item == null) {
                rows.remove(index);
            } else {
                refreshRow(rows.get(index), item);
            }
        }
    }

    /**
     * A post sent is kept under the server's id: its row now shows the post under that id.
     */
    final void replaceItem(long oldId, long newId) {
        int index = indexOf(oldId);
        BBDailyLifeItemInfo item = DailyLifeManager.getInstance().getItemInfo(newId);
        if (index >= 0 && item != null) {
            rows.set(index, createRow(item));
        }
    }

    final void removeItem(Long itemId) {
        int index = indexOf(itemId.longValue());
        if (index >= 0) {
            rows.remove(index);
        }
    }

    final boolean removeItems(List<Long> itemIds) {
        boolean removed = false;
        for (Iterator<BBBaseListItem<BBDailyLifeItemInfo>> iterator = rows.iterator(); iterator.hasNext();) {
            if (itemIds.contains(Long.valueOf(iterator.next().getData().getItemId()))) {
                iterator.remove();
                removed = true;
            }
        }
        return removed;
    }

    /**
     * Posts that failed to be sent are shown apart: they leave the rows.
     */
    final void setFailedItems(List<Long> itemIds, int offset) {
        failedIds.clear();
        failedIds.addAll(itemIds);
        removeItems(itemIds);
    }

    final void appendItems(Cursor cursor, long lastId) {
        this.cursor = cursor;
    }

    final Cursor getCursor() {
        return cursor;
    }

    final void markLoadFinished() {
        loadFinished = true;
    }

    final boolean isAllLoaded() {
        return loadFinished;
    }

    private BBBaseListItem<BBDailyLifeItemInfo> createRow(BBDailyLifeItemInfo item) {
        if (fromSource == 2) {
            BBDLTimeLineBuddyItemHost host = new BBDLTimeLineBuddyItemHost();
            host.setData(item);
            return host;
        }
        return BBDLItemFactory.create(item, fromSource);
    }

    private static void refreshRow(BBBaseListItem<BBDailyLifeItemInfo> row, BBDailyLifeItemInfo item) {
        if (row instanceof BBDLItemFactory) {
            ((BBDLItemFactory) row).refresh(item);
        } else {
            row.setData(item);
        }
    }

    private int indexOf(long itemId) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getData().getItemId() == itemId) {
                return i;
            }
        }
        return -1;
    }
}
