package com.veltenex.ui.base;

import java.util.ArrayList;
import java.util.List;

/**
 * A Section held in a list. Subclasses fill m_hostList in reset (all rows) and performFilter (the
 * rows matching a query) after calling super, which empties it.
 */
public class ListSection<T extends SectionItem> implements Section<T> {

    protected List<T> m_hostList = new ArrayList<T>();

    @Override
    public int getCount() {
        return m_hostList.size();
    }

    @Override
    public T getItem(int position) {
        return m_hostList.get(position);
    }

    public void reset() {
        m_hostList.clear();
    }

    public void performFilter(String filter) {
        m_hostList.clear();
    }

    public void onDestroy() {
        m_hostList.clear();
    }
}
