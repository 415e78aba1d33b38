/*
 * Forwards the clicked row's position to the ListPopup's listener if it is still reachable, then
 * dismisses the popup either way. setItemClickListener must have been called before any click.
 */
package com.veltenex.ui.control;

import android.view.View;
import android.widget.AdapterView;

final class ListPopupItemClickListener implements AdapterView.OnItemClickListener {
    final ListPopup popup;

    ListPopupItemClickListener(ListPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (this.popup.listenerRef.get() != null) {
            this.popup.listenerRef.get().onItemSelected(position);
        }
        this.popup.popup.dismiss();
    }
}
