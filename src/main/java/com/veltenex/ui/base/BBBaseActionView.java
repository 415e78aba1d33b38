package com.veltenex.ui.base;

import android.content.Context;
import android.widget.LinearLayout;

import com.veltenex.ui.control.BBActionBar;
import com.veltenex.ui.control.BadgeItem;

/**
 * A screen with an action bar above its content.
 */
public abstract class BBBaseActionView extends BBBaseActivityView {

    public BBActionBar m_actionBar;

    public BBBaseActionView(Context context) {
        super(context);
    }

    @Override
    protected void _buildView(Context context) {
        m_actionBar = new BBActionBar(context);
        addView(m_actionBar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        super._buildView(context);
    }

    public void setCaption(String caption) {
        m_actionBar.setTitle(caption);
    }

    protected void _addActionButton(BadgeItem item) {
        m_actionBar.addItem(item);
    }
}
