package com.zalsabex.ui.view.hive.cell;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.ui.posts.BTBarPostsActivity;
import com.veltenex.ui.base.BBBaseListItem;
import com.veltenex.util.ConfigLimits;
import com.veltenex.util.ResourceUtils;

/**
 * A recommended thread without replies: its title and its likes. A tap opens the thread.
 */
public final class BarThreadSingleItemHost extends BBBaseListItem<BTBarThreadInfo> implements View.OnClickListener {

    public BarThreadSingleItemHost(BTBarThreadInfo thread) {
        setData(thread);
    }

    @Override
    protected final int _getViewResId() {
        return 0;
    }

    @Override
    public final int getItemViewType() {
        return 0;
    }

    @Override
    public final View createUI(Context context) {
        TextView view = new TextView(context);
        view.setPadding(ConfigLimits.limit10, ConfigLimits.limit10, ConfigLimits.limit10, ConfigLimits.limit10);
        return view;
    }

    @Override
    public final void onBindData(View view) {
        TextView text = (TextView) view;
        text.setText(m_data.getTitle() + "\n" + ResourceUtils.getFormattedString(R.string.hive_likes, m_data.getLikeCount()));
        text.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        BTBarPostsActivity.navigate(view.getContext(), m_data.getBarId(), m_data.getThreadId(), 0);
    }
}
