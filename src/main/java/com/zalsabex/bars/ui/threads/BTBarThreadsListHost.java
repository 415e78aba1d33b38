package com.zalsabex.bars.ui.threads;

import android.content.Context;

import com.zalsabex.bars.data.BTBarThreadInfo;
import com.veltenex.ui.base.ListSection;
import com.veltenex.ui.base.ListViewController;
import com.veltenex.ui.base.Section;
import com.veltenex.ui.base.SectionAdapter;
import com.veltenex.ui.base.SectionItem;

/**
 * The rows of a bar's thread list: the fully sticky thread, the sticky threads, then the threads
 * of the tab shown.
 */
class BTBarThreadsListHost extends ListViewController {

    final BTBarThreadsView threadsView;

    BTBarThreadsListHost(BTBarThreadsView view) {
        threadsView = view;
        m_section = new ListSection<SectionItem>() {
            @Override
            public void reset() {
                super.reset();
                if (threadsView.mFullStickyThread != null) {
                    m_hostList.add(new BTBarThreadItemHost(threadsView.mFullStickyThread, true));
                }
                for (BTBarThreadInfo thread : threadsView.mStickyThreads) {
                    m_hostList.add(new BTBarThreadItemHost(thread, true));
                }
                if (threadsView.mCurrent.mThreads != null) {
                    for (BTBarThreadInfo thread : threadsView.mCurrent.mThreads) {
                        m_hostList.add(new BTBarThreadItemHost(thread, false));
                    }
                }
            }
        };
        m_adapter = new SectionAdapter<SectionItem>() {
            @Override
            protected Context _getContext() {
                return threadsView.getContext();
            }

            @Override
            protected Section<SectionItem> _getSection() {
                return m_section;
            }

            @Override
            public int getViewTypeCount() {
                return 2;
            }
        };
    }

    int getCount() {
        return m_section == null ? 0 : m_section.getCount();
    }
}
