package com.zalsabex.ui.view.buddy.selection.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.contact.model.IndexItem;
import com.zalsabex.ui.view.contact.cell.ContactCell;

public class IndexCell extends ContactCell
{
    @Override
    public boolean isRightView(View view)
    {
        return view instanceof IndexCellView;
    }

    @Override
    public View createUI(Context context)
    {
        return new IndexCellView(this, context);
    }

    @Override
    public int getItemViewType()
    {
        return 0;
    }

    @Override
    public void onBindData(View view)
    {
        ((IndexCellView) view).labelView.setText(((IndexItem) getData()).getLabel());
    }
}
