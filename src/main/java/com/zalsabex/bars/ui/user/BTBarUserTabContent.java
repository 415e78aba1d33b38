package com.zalsabex.bars.ui.user;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.logic.event.CursorObjectEvent;
import com.zalsabex.bars.logic.event.UpdateNumberEvent;
import com.zalsabex.bars.logic.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.logic.subscriber.BTBarSubscriberCommon;
import com.zalsabex.bars.network.bar.GetThreadInfoRequest;
import com.zalsabex.bars.network.bar.GetUserObjectListRequest;
import com.zalsabex.bars.ui.posts.BTBarPostsActivity;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.event.MainThreadListener;
import com.veltenex.event.bus.network.AckEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * One kind of a user's forum activity, a page at a time: the threads he started, his posts, his
 * comments or the threads he likes, each shown by its thread's title and opened at its place.
 * Each page loaded posts the number listed ("bar_user_number_updated").
 */
public class BTBarUserTabContent extends ListView {

    public enum Type {
        THREAD(97, "user_threads_received"), POST(98, "user_posts_received"),
        COMMENT(99, "user_comments_received"), LIKE(100, "user_likes_received");

        final int command;
        final String eventName;

        Type(int command, String eventName) {
            this.command = command;
            this.eventName = eventName;
        }
    }

    private final int mUserId;
    private final Type mType;
    private final List<ObjectId> mObjects = new ArrayList<ObjectId>();
    private int mNextStart = 0;
    private boolean mLoading = false;

    private final BaseAdapter mAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return mObjects.size();
        }

        @Override
        public Object getItem(int position) {
            return mObjects.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = convertView instanceof TextView ? (TextView) convertView : (TextView) View.inflate(
                    getContext(), R.layout.bt_bar_thread_sticky_item, null);
            final ObjectId object = mObjects.get(position);
            row.setText(new BTBarThreadInfo(object.getBarId(), object.getThreadId()).getTitle());
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    BTBarPostsActivity.navigate(v.getContext(), object.getBarId(), object.getThreadId(),
                            object.getPostId());
                }
            });
            return row;
        }
    };

    private final BTBarEventUISubscriber mPageReceived = new BTBarEventUISubscriber(
            BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
        @Override
        public void onNetworkEvent(AckEvent event) {
            mLoading = false;
            if (!event.isSuccess() || !(event instanceof CursorObjectEvent)) {
                return;
            }
            CursorObjectEvent page = (CursorObjectEvent) event;
            mObjects.addAll(page.objectIds);
            mNextStart = page.start;
            List<Long> threadIds = new ArrayList<Long>();
            for (ObjectId object : page.objectIds) {
                if (new BTBarThreadInfo(object.getThreadId()).isNeedRequestFromServer()) {
                    threadIds.add(object.getThreadId());
                }
            }
            if (!threadIds.isEmpty()) {
                new GetThreadInfoRequest(GetThreadInfoRequest.buildRequest(threadIds)).start();
            }
            mAdapter.notifyDataSetChanged();
            EventBus2.getInstance().post("bar_user_number_updated", new UpdateNumberEvent(mType, mObjects.size()));
        }
    };

    private final MainThreadListener mThreadsReceived = new MainThreadListener() {
        @Override
        public void onEvent(Event2 event) {
            mAdapter.notifyDataSetChanged();
        }
    };

    public BTBarUserTabContent(Context context, int userId, Type type) {
        super(context);
        mUserId = userId;
        mType = type;
        setAdapter(mAdapter);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (total > 0 && first + visible >= total) {
                    loadMore();
                }
            }
        });
    }

    /**
     * The next page, while there is one and none is loading.
     */
    void loadMore() {
        if (mLoading || mNextStart < 0) {
            return;
        }
        mLoading = true;
        GetUserObjectListRequest request = new GetUserObjectListRequest(mType.command, mUserId, mNextStart);
        mPageReceived.addRequestId(request.getId());
        request.start();
    }

    void register() {
        EventBus2.register(mType.eventName, mPageReceived, EventBusType.NETWORK_BUS);
        EventBus2.register("get_threads_info_received", mThreadsReceived, EventBusType.NETWORK_BUS);
    }

    void unregister() {
        EventBus2.unregister(mType.eventName, mPageReceived, EventBusType.NETWORK_BUS);
        EventBus2.unregister("get_threads_info_received", mThreadsReceived, EventBusType.NETWORK_BUS);
    }
}
