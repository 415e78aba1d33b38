package com.zalsabex.bars.ui.threads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.ui.posts.BTBarPostsActivity;
import com.veltenex.session.AvatarManager;
import com.veltenex.ui.base.SectionItem;
import com.veltenex.util.ResourceUtils;

/**
 * A thread of a bar's thread list: its title and, unless it is sticky, its author, floors and
 * likes. A tap opens it.
 */
final class BTBarThreadItemHost implements SectionItem {

    private final BTBarThreadInfo mThread;
    private final boolean mSticky;

    BTBarThreadItemHost(BTBarThreadInfo thread, boolean sticky) {
        mThread = thread;
        mSticky = sticky;
    }

    @Override
    public View createUI(Context context) {
        View view = LayoutInflater.from(context).inflate(mSticky ? R.layout.bt_bar_thread_sticky_item
                : R.layout.bt_bar_thread_content_item, null);
        view.setTag(mSticky);
        return view;
    }

    @Override
    public boolean isRightView(View view) {
        return Boolean.valueOf(mSticky).equals(view.getTag());
    }

    @Override
    public void onReuse(View view) {
    }

    @Override
    public int getItemViewType() {
        return mSticky ? 1 : 0;
    }

    @Override
    public void onBindData(View view) {
        ((TextView) view.findViewById(R.id.bar_thread_title)).setText(mThread.getTitle());
        if (!mSticky) {
            ((TextView) view.findViewById(R.id.bar_thread_author)).setText(
                    AvatarManager.getInstance().getUserInfo(mThread.getAuthorId()).getDisplayName());
            ((TextView) view.findViewById(R.id.bar_thread_counts)).setText(ResourceUtils.getFormattedString(
                    R.string.bt_bar_thread_counts, mThread.getTotalFloorHumanReadable(), mThread.getLikeCount()));
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BTBarPostsActivity.navigateFromThreadList(v.getContext(), mThread.getBarId(), mThread.getThreadId());
            }
        });
    }
}
