package com.zalsabex.bars.ui.posts;

import android.content.Context;

import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.data.BTBarPostLikeInfo;
import com.zalsabex.bars.logic.event.CommentInfoEvent;
import com.zalsabex.bars.ui.posts.cells.BTBarPostLikeItemHost;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.event.MainThreadListener;
import com.veltenex.ui.base.ListSection;
import com.veltenex.ui.base.ListViewController;
import com.veltenex.ui.base.Section;
import com.veltenex.ui.base.SectionAdapter;
import com.veltenex.ui.base.SectionItem;

import java.util.HashSet;

/**
 * The rows of a thread: a row per loaded post, in the view's order, and under the first floor the
 * thread's like row. A post's comments are asked for once when it has more than are stored.
 */
final class BTBarPostsListHost extends ListViewController {

    final BTBarPostsView postsView;
    final HashSet<Long> mCommentsRequested = new HashSet<Long>();

    private final MainThreadListener mCommentsReceived = new MainThreadListener() {
        @Override
        public void onEvent(Event2 event) {
            if (event instanceof CommentInfoEvent && ((CommentInfoEvent) event).isSuccess()) {
                bindData();
            }
        }
    };

    BTBarPostsListHost(BTBarPostsView view) {
        postsView = view;
        m_section = new ListSection<SectionItem>() {
            @Override
            public void reset() {
                super.reset();
                for (BTBarPostInfo post : postsView.mPostInfoList) {
                    m_hostList.add(new BTBarPostItemHost(BTBarPostsListHost.this, post));
                    if (post.isFirstFloor()) {
                        m_hostList.add(new BTBarPostLikeItemHost(new BTBarPostLikeInfo(postsView.mThreadInfo.getThreadId())));
                    }
                }
            }
        };
        m_adapter = new SectionAdapter<SectionItem>() {
            @Override
            protected Context _getContext() {
                return postsView.getContext();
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
        EventBus2.register("get_post_comment_list_brief_received", mCommentsReceived, EventBusType.NETWORK_BUS);
    }

    int getCount() {
        return m_section == null ? 0 : m_section.getCount();
    }

    @Override
    public void onHostFree() {
        EventBus2.unregister("get_post_comment_list_brief_received", mCommentsReceived, EventBusType.NETWORK_BUS);
        super.onHostFree();
    }
}
