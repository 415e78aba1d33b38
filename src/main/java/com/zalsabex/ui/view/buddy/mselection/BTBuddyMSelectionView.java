package com.zalsabex.ui.view.buddy.mselection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.veltenex.util.ResourceUtils;

import java.util.ArrayList;

/**
 * Picks buddies for a caller. The users handed in are either left out of the list (exclude) or
 * shown picked. The picks go back as "member_list".
 */
public class BTBuddyMSelectionView extends BTBuddyMSelectionBaseActionView {

    private final int titleRes;
    private final ArrayList<Integer> users;
    private final boolean exclude;

    public BTBuddyMSelectionView(Context context, int titleRes, ArrayList<Integer> users, boolean exclude) {
        super(context);
        this.titleRes = titleRes;
        this.users = users;
        this.exclude = exclude;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        if (users != null) {
            if (exclude) {
                setExcludeBuddyList(users);
            } else {
                selectionAdapter.preselect(users);
            }
        }
    }

    @Override
    protected String getCaption() {
        return titleRes == 0 ? "" : ResourceUtils.getString(titleRes);
    }

    @Override
    protected void onConfirmSelection() {
        Intent result = new Intent();
        result.putIntegerArrayListExtra("member_list", selectionAdapter.getSelectedIds());
        getActivity().setResult(Activity.RESULT_OK, result);
        finishActivity();
    }
}
