package com.zalsabex.ui.view.recent.cell;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.util.ResourceUtils;

/** Stands in the list when a search finds no chat. */
public final class EmptyRecentCell extends RecentCellFactory {

    public static final int VIEW_TYPE = 4;

    @Override
    public View createUI(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(ResourceUtils.getString(R.string.label_no_recent_chat_found));
        return view;
    }

    @Override
    public boolean isRightView(View view) {
        return view instanceof TextView;
    }

    @Override
    public void onBindData(View view) {
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }
}
