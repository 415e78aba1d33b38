package com.veltenex.ui.base;

import android.content.Context;

/**
 * A screen whose action bar's home button closes it.
 */
public abstract class BBBaseCloseActionView extends BBBaseActionView {

    public BBBaseCloseActionView(Context context) {
        super(context);
        m_actionBar.setHomeAction(new CloseActionListener(this));
    }
}
