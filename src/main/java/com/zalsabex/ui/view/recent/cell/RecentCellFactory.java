package com.zalsabex.ui.view.recent.cell;

import android.content.Context;
import android.view.View;

import com.veltenex.bean.BBRecentInfo;
import com.veltenex.ui.base.SectionItem;

/**
 * A row of the recent-chats list. getFactory().createByTag builds the row of a recent record by
 * its metatag ("chat", "discussion", "club"), or null for an unknown one.
 */
public abstract class RecentCellFactory implements SectionItem {

    public static final int VIEW_TYPE_COUNT = 5;

    private static final RecentCellFactory.Creator FACTORY = new Creator();

    protected BBRecentInfo m_data;

    public static final class Creator {
        public RecentCellFactory createByTag(String tag) {
            if ("chat".equals(tag)) {
                return new BuddyRecentCell();
            } else if ("discussion".equals(tag)) {
                return new DiscussionRecentCell();
            } else if ("club".equals(tag)) {
                return new ClubRecentCell();
            }
            return null;
        }
    }

    public static Creator getFactory() {
        return FACTORY;
    }

    public void setData(BBRecentInfo info) {
        m_data = info;
    }

    public BBRecentInfo getData() {
        return m_data;
    }

    /** The row was tapped. */
    public void onClick(Context context) {
    }

    @Override
    public void onReuse(View view) {
    }
}
