package com.zalsabex.ui.view.buddy.selection.cell;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.zalsabex.ui.view.contact.cell.BTContactBaseItemUIView;
import com.veltenex.chat.ScreenDensity;
import com.ixtefen.android.widget.BTextView;

final class IndexCellView extends BTContactBaseItemUIView {

    BTextView labelView;
    final IndexCell owner;

    IndexCellView(IndexCell host, Context context)
    {
        super(context);
        this.owner = host;
    }

    @Override
    protected final View createContentView(Context context)
    {
        LinearLayout _container = new LinearLayout(context);
        _container.setLayoutParams(new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT));
        _container.setBackgroundColor(Color.argb(30, 0, 0, 0));
        ScreenDensity.getInstance();
        _container.setPadding(ScreenDensity.dpToPx(5), 0, 0, 0);

        labelView = new BTextView(context);
        android.widget.LinearLayout.LayoutParams _labelLayout = new android.widget.LinearLayout.LayoutParams(
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
        _labelLayout.leftMargin = 0;
        labelView.setTextAppearance(context, R.style.contact_label_index_letter);
        _container.addView(labelView, _labelLayout);
        return _container;
    }
}
