package com.veltenex.ui.base;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

/**
 * A closable screen showing one list, driven by the controller the subclass puts in m_host.
 */
public abstract class BBBaseCloseActionListView extends BBBaseCloseActionView {

    public ListView m_view;
    public ListViewController m_host;

    public BBBaseCloseActionListView(Context context) {
        super(context);
    }

    @Override
    protected int _getContentViewId() {
        return 0;
    }

    @Override
    protected View _createContentView(Context context) {
        m_view = new ListView(context);
        return m_view;
    }

    @Override
    public void onDestroy() {
        if (m_host != null) {
            m_host.onHostFree();
            m_host = null;
        }
        super.onDestroy();
    }
}
