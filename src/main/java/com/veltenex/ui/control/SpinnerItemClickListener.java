/*
 * Handles a click on a spinner row whose tag holds its Integer index, then closes the popup.
 */
package com.veltenex.ui.control;

import android.view.View;

final class SpinnerItemClickListener implements View.OnClickListener {
    final BBSpinnerControl spinner;

    SpinnerItemClickListener(BBSpinnerControl sp) {
        spinner = sp;
    }

    public final void onClick(View view) {
        int i = ((Integer)view.getTag()).intValue();
        // With no listener set, selectedIndex stays unchanged even though the popup still closes.
        if(spinner.itemSelectedListener != null) {
            spinner.itemSelectedListener.onItemSelected(i);
            spinner.selectedIndex = i;
        }
        spinner.popup.dismiss();
    }
}
