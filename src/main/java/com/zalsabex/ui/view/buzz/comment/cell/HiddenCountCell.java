package com.zalsabex.ui.view.buzz.comment.cell;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.ui.base.BBBaseListItem;
import com.veltenex.util.ConfigLimits;
import com.veltenex.util.ResourceUtils;

/**
 * The last cell of a post's comments: how many are not shown ("N More"), or the fold arrow when
 * all are; a tap shows or folds them.
 */
public final class HiddenCountCell extends BBBaseListItem<Integer>
{
    @Override
    protected final int _getViewResId()
    {
        return 0;
    }

    @Override
    public final View createUI(Context context)
    {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(ConfigLimits.limit3, ConfigLimits.limit5, ConfigLimits.limit3, ConfigLimits.limit5);
        view.setTextColor(ResourceUtils.getColor(R.color.text_highlight));
        return view;
    }

    @Override
    public final boolean isRightView(View view)
    {
        return view instanceof TextView;
    }

    @Override
    public final void onBindData(View view)
    {
        int hidden = m_data.intValue();
        TextView text = (TextView) view;
        text.setText(hidden > 0 ? hidden + " " + ResourceUtils.getString(R.string.label_more) : "");
        text.setCompoundDrawablesWithIntrinsicBounds(0, 0, hidden > 0 ? 0 : R.drawable.collapse_btn, 0);
    }
}
