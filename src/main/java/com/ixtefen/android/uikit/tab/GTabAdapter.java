package com.ixtefen.android.uikit.tab;

import android.content.Context;

import com.ixtefen.android.uikit.tab.cell.GBaseTabContentView;
import com.ixtefen.android.uikit.tab.cell.GBaseTabHeaderView;

/**
 * The tabs a GTabView shows: for each one a header and a content view.
 */
public abstract class GTabAdapter {

    public abstract int getTabCount();

    public abstract GBaseTabHeaderView createHeaderView(Context context, int index);

    public abstract GBaseTabContentView createContentView(Context context, int index);
}
