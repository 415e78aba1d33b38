package com.veltenex.session;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * What the Buzz screens pick for each other: the users chosen for a new circle, and the circles
 * the post being written goes to ("|"-separated ids).
 */
public final class SelectionStore {
    private static final SelectionStore instance = new SelectionStore();

    private final ArrayList<Integer> selectedIds = new ArrayList<Integer>();
    private String savedIdString = "";

    public static SelectionStore getInstance() {
        return instance;
    }

    public final synchronized void saveSelected(List<Integer> userIds) {
        selectedIds.addAll(userIds);
    }

    public final synchronized void clearSelected() {
        selectedIds.clear();
    }

    public final synchronized ArrayList<Integer> getSelectedIds() {
        return new ArrayList<Integer>(selectedIds);
    }

    public final synchronized String getSavedIdString() {
        return savedIdString;
    }

    public final synchronized void saveIds(List<Integer> circleIds) {
        savedIdString = TextUtils.join("|", circleIds);
    }
}
