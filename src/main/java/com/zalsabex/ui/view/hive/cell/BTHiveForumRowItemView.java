package com.zalsabex.ui.view.hive.cell;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.bars.ui.home.BTBarHomeActivity;
import com.veltenex.session.UnreadCountManager;
import com.veltenex.util.ConfigLimits;

/**
 * The Hive's forum row: how many forum notifications are unread; a tap opens the forums.
 */
public class BTHiveForumRowItemView extends LinearLayout implements View.OnClickListener {
    private final TextView countText;

    public BTHiveForumRowItemView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(ConfigLimits.limit10, ConfigLimits.limit10, ConfigLimits.limit10, ConfigLimits.limit10);
        TextView title = new TextView(context);
        title.setText(R.string.hive_forums);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        countText = new TextView(context);
        addView(countText);
        setOnClickListener(this);
    }

    /**
     * animate: whether a change of the count is shown moving; the count is shown as it is.
     */
    public final void refresh(boolean animate) {
        int unread = UnreadCountManager.getInstance().getUnreadCount("bar.noti");
        countText.setText(unread > 0 ? String.valueOf(unread) : "");
    }

    @Override
    public void onClick(View view) {
        getContext().startActivity(new Intent(getContext(), BTBarHomeActivity.class));
    }
}
