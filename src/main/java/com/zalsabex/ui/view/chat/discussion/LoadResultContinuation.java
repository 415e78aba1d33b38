/*
 * Final UI-thread step of the member load. It stores the ids and entries produced by the
 * background step, or clears both lists when that step faulted or did not finish, and then redraws
 * the popup.
 */
package com.zalsabex.ui.view.chat.discussion;

import bolts.Continuation;
import bolts.Task;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

final class LoadResultContinuation implements Continuation {
    final OnlineMembersPopup owner;

    LoadResultContinuation(OnlineMembersPopup owner) {
        this.owner = owner;
    }

    @Override
    public final Object then(Task task) {
        // Results that arrive after the popup has closed are dropped.
        if (owner.isShowing()) {
            if (!task.isCompleted() || task.isFaulted()) {
                owner.memberIds.clear();
                owner.memberEntries.clear();
            } else {
                // The Pair built by LoadMembersContinuation: ids first, entries second.
                Pair<List, ArrayList> result = (Pair<List, ArrayList>) task.getResult();
                owner.memberIds = result.first;
                owner.memberEntries = result.second;
            }
            owner.refreshContent();
        }
        return null;
    }
}
