/*
 * Specializes ConfirmDialogPopup with its own layout resource: it labels the confirm button and
 * puts the given string in the menu title.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.Layout2;

public final class ConfirmRestartRecordingPopup extends ConfirmDialogPopup {

    public ConfirmRestartRecordingPopup(Context context, String s) {
        super(context, s);
    }

    /**
     * Expects m_rootView to already contain views with the confirm_btn and menu_title ids.
     */
    protected final void updateUI(String s) {
        ((Button)m_rootView.findViewById(R.id.confirm_btn)).setText(R.string.bt_confirm);
		((TextView)m_rootView.findViewById(R.id.menu_title)).setText(s); 
    }

    protected final int getResourceId() {
        return Layout2.bt_confirm_restart_recording;
    }

}
