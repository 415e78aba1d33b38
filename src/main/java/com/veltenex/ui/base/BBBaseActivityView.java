package com.veltenex.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A screen's content view: the view of _getContentViewId, or the one _createContentView builds,
 * filling the space below what comes before it.
 */
public abstract class BBBaseActivityView extends ContentRootView {

    public View m_contentView;

    public BBBaseActivityView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        _buildView(context);
    }

    /**
     * The layout of the content; 0 where _createContentView builds it.
     */
    protected abstract int _getContentViewId();

    protected View _createContentView(Context context) {
        return _getContentViewId() == 0 ? null : LayoutInflater.from(context).inflate(_getContentViewId(), this, false);
    }

    /**
     * Runs from the constructor: subclasses add what goes above the content, then call this.
     */
    protected void _buildView(Context context) {
        m_contentView = _createContentView(context);
        if (m_contentView != null) {
            addView(m_contentView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
        }
    }
}
