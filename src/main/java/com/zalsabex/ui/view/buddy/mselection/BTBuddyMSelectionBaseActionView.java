package com.zalsabex.ui.view.buddy.mselection;

import android.content.Context;
import android.widget.ListView;

import com.zalsabex.R;
import com.veltenex.prefs.ToastManager;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.util.ViewUtils;

import java.util.ArrayList;

/**
 * A screen picking several buddies from a list (R.id.list_view) and confirming them with
 * R.id.confirm_btn. Buddies on the exclude list are not offered.
 */
public abstract class BTBuddyMSelectionBaseActionView extends BBBaseCloseActionView {

    protected BuddyMSelectionAdapter selectionAdapter;
    private ArrayList<Integer> excludeBuddyList;

    public BTBuddyMSelectionBaseActionView(Context context) {
        super(context);
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_base_multiple_selection_layout;
    }

    /** Called with the confirm button; the picks are in selectionAdapter. */
    protected abstract void onConfirmSelection();

    /** How many buddies may be picked at most. */
    protected int getMaxSelectionNumber() {
        return Integer.MAX_VALUE;
    }

    /** The message shown when a pick goes past getMaxSelectionNumber. */
    protected String getMaxSelectionNumberReachedException() {
        return "";
    }

    protected String getCaption() {
        return "";
    }

    public ArrayList<Integer> getExcludeBuddyList() {
        return excludeBuddyList;
    }

    public void setExcludeBuddyList(ArrayList<Integer> list) {
        excludeBuddyList = list;
        if (selectionAdapter != null) {
            selectionAdapter.reload(excludeBuddyList);
        }
    }

    /** A tap on a row picks or unpicks it; past the limit it tells the user instead. */
    final void onRowTapped(int position) {
        if (!selectionAdapter.isSelected(position) && selectionAdapter.getSelectedCount() >= getMaxSelectionNumber()) {
            ToastManager.showToast(getMaxSelectionNumberReachedException());
            return;
        }
        selectionAdapter.toggle(position);
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        setCaption(getCaption());
        selectionAdapter = new BuddyMSelectionAdapter(getContext());
        selectionAdapter.reload(excludeBuddyList);
        ListView listView = (ListView) findViewById(R.id.list_view);
        listView.setAdapter(selectionAdapter);
        listView.setOnItemClickListener(new MSelectionRowClickListener(this));
        ViewUtils.setOnClickListener(this, R.id.confirm_btn, new MSelectionConfirmClickListener(this));
    }
}
