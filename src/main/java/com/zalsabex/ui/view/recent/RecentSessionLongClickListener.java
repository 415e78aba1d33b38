/*
 * Reacts to a long press on a recent-chat row. Rows whose view type equals RecentCell.VIEW_TYPE or
 * EmptyRecentCell.VIEW_TYPE get no menu. For any other row, the session id is stored in the
 * presenter's queryText and a fullscreen popup with a single delete item is shown.
 */
package com.zalsabex.ui.view.recent;

import android.view.View;
import android.widget.AdapterView;

import com.zalsabex.R;
import com.zalsabex.ui.view.recent.cell.RecentCell;
import com.zalsabex.ui.view.recent.cell.EmptyRecentCell;
import com.zalsabex.ui.view.recent.cell.RecentCellFactory;
import com.veltenex.ui.control.PopupMenu;

final class RecentSessionLongClickListener implements AdapterView.OnItemLongClickListener
{
    final RecentChatPresenter host;

    RecentSessionLongClickListener(RecentChatPresenter presenter)
    {
        host = presenter;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
    {
        RecentCellFactory item = host.adapter.getItem(position);
        // Returning true still consumes the long press for these rows, so nothing else handles it,
        // but no menu opens.
        if (item.getItemViewType() == RecentCell.VIEW_TYPE || item.getItemViewType() == EmptyRecentCell.VIEW_TYPE) {
            return true;
        }

        // This must be set before the menu is shown, because the delete handler reads queryText
        // when the item is chosen.
        host.queryText = item.getData().getSessionId();
        PopupMenu popupMenu = new PopupMenu(host._getHostView().getActivity());
        popupMenu.setCallback(host.menuListener);
        // Integer 1 is the tag that RecentMenuClickListener treats as delete; any other tag there
        // only logs.
        popupMenu.addItemWithIcon(R.string.label_delete, R.drawable.menu_delete, Integer.valueOf(1));
        popupMenu.buildFullscreenLayout();
        popupMenu.showAt(parent);
        return true;
    }
}
