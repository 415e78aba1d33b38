package com.veltenex.ui.base;

import java.util.ArrayList;

/**
 * The rows of a list held as section items, each row's view type given by its item.
 */
public abstract class BaseListDataSource {

    protected final ArrayList<SectionItem> items = new ArrayList<SectionItem>();

    public abstract int getViewTypeAt(int position);

    public abstract int getItemCount();

    public abstract int getCountWithHeader();
}
