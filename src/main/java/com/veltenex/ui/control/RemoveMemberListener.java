/*
 * On click, removes this listener's stored position from the grid's user list, rebuilds the items,
 * and re-enters deletion mode when minus buttons show by default.
 */
package com.veltenex.ui.control;

import android.view.View;

final class RemoveMemberListener implements View.OnClickListener {

    final BBUserGridView gridView;
    final int position;

    RemoveMemberListener(BBUserGridView usergridview, int i) {
        gridView = usergridview;
        position = i;
    }

    public final void onClick(View view) {
        gridView.userList.remove(Integer.valueOf(position));
        gridView.rebuildItems();
        if(gridView.isShowMinusBtnByDefault())
            gridView.enterDeletionMode();
    }
}
