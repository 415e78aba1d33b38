package com.zalsabex.ui.view.buddy.selection.cell;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalsabex.R;
import com.zalsabex.ui.view.contact.cell.BTContactBaseItemUIView;
import com.zalsabex.ui.view.contact.cell.NoResultCellHost;
import com.veltenex.util.ConfigLimits;

final class NoResultCell extends BTContactBaseItemUIView 
{

    final NoResultCellHost owner;

    NoResultCell(NoResultCellHost host, Context context)
    {
        super(context);
        this.owner = host;
    }

    @Override
    protected final View createContentView(Context context)
    {
        RelativeLayout noRelation = (RelativeLayout)inflate(context, R.layout.bt_no_result_item_view, null); 
        noRelation.setMinimumHeight(ConfigLimits.limit10 * 6 );
        return noRelation;
    }
}
