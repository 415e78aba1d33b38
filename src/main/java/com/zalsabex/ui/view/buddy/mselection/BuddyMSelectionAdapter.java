package com.zalsabex.ui.view.buddy.mselection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.zalsabex.ui.view.contact.model.BuddyItem;
import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.p.buddy.BuddyCache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The buddies, A-Z, each with a check mark; remembers the ids picked.
 */
public class BuddyMSelectionAdapter extends BaseAdapter {

    private final Context context;
    private final List<BuddyItem> items = new ArrayList<BuddyItem>();
    private final Set<Integer> selectedIds = new LinkedHashSet<Integer>();

    BuddyMSelectionAdapter(Context context) {
        this.context = context;
    }

    /** Lists the buddies again, leaving out the excluded ids (null for none). */
    final void reload(Collection<Integer> excluded) {
        List<BBBuddyIdInfo> buddies = new ArrayList<BBBuddyIdInfo>();
        BuddyCache.getInstance().getBuddies(buddies);
        BuddyCache.sortByAlphabet(buddies);
        items.clear();
        for (BBBuddyIdInfo buddy : buddies) {
            if (excluded == null || !excluded.contains(buddy.getUserId())) {
                items.add(new BuddyItem(buddy));
            }
        }
        notifyDataSetChanged();
    }

    /** Picks these ids beforehand; ids not listed stay picked too. */
    final void preselect(Collection<Integer> userIds) {
        selectedIds.addAll(userIds);
        notifyDataSetChanged();
    }

    final boolean isSelected(int position) {
        return selectedIds.contains(items.get(position).getBuddyInfo().getUserId());
    }

    final void toggle(int position) {
        Integer userId = items.get(position).getBuddyInfo().getUserId();
        if (!selectedIds.remove(userId)) {
            selectedIds.add(userId);
        }
        notifyDataSetChanged();
    }

    final int getSelectedCount() {
        return selectedIds.size();
    }

    /** Every id picked, those preselected and not listed included. */
    public final ArrayList<Integer> getSelectedIds() {
        return new ArrayList<Integer>(selectedIds);
    }

    /** The listed buddies picked, in list order; the list may be changed by the caller. */
    public final List<BuddyItem> getSelectedItems() {
        List<BuddyItem> selected = new ArrayList<BuddyItem>();
        for (BuddyItem item : items) {
            if (selectedIds.contains(item.getBuddyInfo().getUserId())) {
                selected.add(item);
            }
        }
        return selected;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getBuddyInfo().getUserId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView row = (CheckedTextView) convertView;
        if (row == null) {
            row = (CheckedTextView) LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
        }
        row.setText(items.get(position).getBuddyInfo().getDisplayName());
        row.setChecked(isSelected(position));
        return row;
    }
}
