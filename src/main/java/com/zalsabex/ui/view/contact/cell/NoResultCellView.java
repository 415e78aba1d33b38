/*
 * Inflates the no-result layout as the row content and gives it a minimum height of six times
 * ConfigLimits.limit10.
 */
package com.zalsabex.ui.view.contact.cell;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalsabex.R;
import com.veltenex.util.ConfigLimits;

final class NoResultCellView extends BTContactBaseItemUIView {

    final NoResultCellHost host;

    NoResultCellView(NoResultCellHost host, Context context) {
        super(context);
        this.host = host;
    }

    @Override
    protected final View createContentView(Context context) {
        // Inflated with a null root, so the view is not attached here; the cast needs the layout's
        // root to be a RelativeLayout.
        final RelativeLayout l = (RelativeLayout) this.inflate(context, R.layout.bt_no_result_item_view, null);
        l.setMinimumHeight(ConfigLimits.limit10 * 6);
        return l;
    }

}
