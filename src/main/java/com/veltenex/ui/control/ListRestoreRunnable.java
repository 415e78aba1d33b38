/*
 * Loads older history, decides from the number of new rows whether the list has ended, and
 * re-selects a row shifted by that number; it then hides the header and re-enables loading.
 */
package com.veltenex.ui.control;

import android.view.View;

final class ListRestoreRunnable implements Runnable {

    public final void run() {
        int i = listView.getCount();
        boolean flag = listView.historyLoader.loadMore();
        int j = listView.getCount();
        boolean flag1;
        // For example, 8 new rows mark the end when loadMore returns true, while 12 new rows mark
        // it only when loadMore returns false.
        if(flag)
            flag1 = j - i < 10;
        else
            flag1 = j - i < 14;
        listView.reachedEnd = flag1;
        // The row at old index 2 now sits at index j - i + 2, and it is placed at the saved
        // selectionTop.
        listView.setSelectionFromTop(j - i + 2, listView.selectionTop);
        listView.loadingHeader.setVisibility(View.GONE);
        listView.historyLoader.setReachedEnd(listView.reachedEnd);
        listView.setLoadEnabled(true);
    }

    ListRestoreRunnable(BBRefreshableChatListView refreshablechatlistview) {
        listView = refreshablechatlistview;
    }

    final BBRefreshableChatListView listView;
}
