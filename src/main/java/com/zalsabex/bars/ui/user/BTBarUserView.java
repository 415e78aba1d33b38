package com.zalsabex.bars.ui.user;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.logic.event.UpdateNumberEvent;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBusType;
import com.veltenex.event.MainThreadListener;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.util.ConfigLimits;
import com.veltenex.util.ResourceUtils;

/**
 * A user's forum activity in four tabs (threads, posts, comments, liked threads); each tab's title
 * counts what its list holds.
 */
public class BTBarUserView extends BBBaseCloseActionView {

    private static final int[] TITLES = {R.string.bt_bar_user_threads, R.string.bt_bar_user_posts,
            R.string.bt_bar_user_comments, R.string.bt_bar_user_likes};

    private final int mUserId;
    private final BTBarUserTabContent[] mContents = new BTBarUserTabContent[4];
    /** made by _createContentView, which the base constructor calls before these fields are set */
    private TextView[] mTabs;

    private final MainThreadListener mNumberUpdated = new MainThreadListener() {
        @Override
        public void onEvent(Event2 event) {
            if (event instanceof UpdateNumberEvent) {
                UpdateNumberEvent update = (UpdateNumberEvent) event;
                mTabs[update.type.ordinal()].setText(ResourceUtils.getString(TITLES[update.type.ordinal()]) + " "
                        + update.number);
            }
        }
    };

    public BTBarUserView(Context context, int userId) {
        super(context);
        mUserId = userId;
    }

    @Override
    protected int _getContentViewId() {
        return 0;
    }

    @Override
    protected View _createContentView(Context context) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout tabs = new LinearLayout(context);
        content.addView(tabs);
        FrameLayout pages = new FrameLayout(context);
        content.addView(pages, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
        mTabs = new TextView[4];
        for (int i = 0; i < 4; i++) {
            final int index = i;
            mTabs[i] = new TextView(context);
            mTabs[i].setText(TITLES[i]);
            mTabs[i].setPadding(ConfigLimits.limit10, ConfigLimits.limit10, ConfigLimits.limit10, ConfigLimits.limit10);
            mTabs[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
            tabs.addView(mTabs[i], new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
        }
        return content;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        setCaption(ResourceUtils.getString(R.string.bt_bar_user_activity));
        FrameLayout pages = (FrameLayout) ((LinearLayout) m_contentView).getChildAt(1);
        for (int i = 0; i < 4; i++) {
            mContents[i] = new BTBarUserTabContent(getContext(), mUserId, BTBarUserTabContent.Type.values()[i]);
            pages.addView(mContents[i]);
        }
        select(0);
    }

    void select(int index) {
        for (int i = 0; i < 4; i++) {
            mContents[i].setVisibility(i == index ? View.VISIBLE : View.GONE);
            mTabs[i].setSelected(i == index);
        }
        if (mContents[index].getCount() == 0) {
            mContents[index].loadMore();
        }
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        register("bar_user_number_updated", mNumberUpdated, EventBusType.DEFAULT);
        for (BTBarUserTabContent content : mContents) {
            content.register();
        }
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        unregister("bar_user_number_updated", mNumberUpdated, EventBusType.DEFAULT);
        for (BTBarUserTabContent content : mContents) {
            content.unregister();
        }
    }
}
