/*
 * Binds a ListView to a LookAroundSection. The adapter is created in onHostInit, so reloadItems,
 * appendItems and resetItems must only run after that. Counts are reported as section cells, which
 * include non-user rows.
 */
package com.zalsabex.ui.view.buddy.add.lookaround;

import android.widget.ListView;

import com.veltenex.ui.base.ViewController;

public final class LookAroundController extends ViewController<ListView> {

    boolean insertAds;
    LookAroundSection items;
    private LookAroundAdapter adapter;

    public LookAroundController(boolean insertAds) {
        items = new LookAroundSection(this);
        this.insertAds = insertAds;
    }

    public final int getItemCount() {
        return items.getCount();
    }

    public final int getTotalCount() {
        return items.getTotalCount();
    }

    @Override
    public final void onHostInit() {
        adapter = new LookAroundAdapter(this);
        _getAttachedView().setAdapter(adapter);
    }

    /**
     * Rebuilds from an empty section. appendItems notifies only when the count is positive, so
     * this method notifies on zero so that the cleared list is redrawn.
     */
    public final int reloadItems() {
        items.clearItems();
        int count = appendItems();
        if (count == 0) {
            adapter.notifyDataSetChanged();
        }
        return count;
    }

    /**
     * Adds the next page of cells; the return value is the section's full cell count after the
     * build, or 0 when no page came back.
     */
    public final int appendItems() {
        int count = items.buildItems(true);

        if (count > 0) {
            adapter.notifyDataSetChanged();
        }

        return count;
    }

    /**
     * Notifies only when something was actually removed.
     */
    public final void resetItems() {
        if (items.getCount() > 0) {
            items.clearItems();
            adapter.notifyDataSetChanged();
        }
    }
}
