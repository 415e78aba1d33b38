/*
 * Builds the new-version reminder popup with no check panel, a later button for cancel and ok for
 * confirm; ReminderListener handles both answers, so onConfirm does nothing.
 */
package com.zalsabex.update;

import android.content.Context;
import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.control.ActionBarListener;
import com.veltenex.ui.control.BasePopup;

// View logic
final class ReminderDialog extends BasePopup
{
    private ActionBarListener listener2 = new ReminderListener(this);

    ReminderDialog(Context context)
    {
        super(context);
        hideCheckPanel(View.GONE);
        setMessageText(R.string.label_new_version_available_reminder);
        setCancelButtonText(R.string.bt_later);
        setConfirmButtonText(R.string.bt_ok);
        setListener(listener2);
    }

    @Override
    public void onConfirm()
    {
    }
}
