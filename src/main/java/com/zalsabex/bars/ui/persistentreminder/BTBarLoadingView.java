package com.zalsabex.bars.ui.persistentreminder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.veltenex.util.ResourceUtils;

/**
 * The row at an end of a list that shows while more of it is loading.
 */
public class BTBarLoadingView extends LinearLayout {

    public BTBarLoadingView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(ResourceUtils.getString(R.string.loading));
        addView(text);
        showEnd();
    }

    public void showLoading() {
        setVisibility(View.VISIBLE);
    }

    /**
     * Nothing is loading: there is more to load once the user scrolls here, or none.
     */
    public void showEnd() {
        setVisibility(View.GONE);
    }
}
