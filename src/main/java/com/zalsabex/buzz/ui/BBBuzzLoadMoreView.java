package com.zalsabex.buzz.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.util.ConfigLimits;

/**
 * The footer of a Buzz list: "loading" while the next page comes, "no more posts" once the last
 * page has come, nothing otherwise.
 */
public class BBBuzzLoadMoreView extends LinearLayout {
    private final ProgressBar progress;
    private final TextView text;

    public BBBuzzLoadMoreView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setPadding(0, ConfigLimits.limit10, 0, ConfigLimits.limit10);
        progress = new ProgressBar(context);
        addView(progress, new LayoutParams(ConfigLimits.limit10 * 3, ConfigLimits.limit10 * 3));
        text = new TextView(context);
        text.setText(R.string.loading);
        addView(text);
    }

    public void show() {
        progress.setVisibility(View.VISIBLE);
        text.setText(R.string.loading);
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public void end() {
        progress.setVisibility(View.GONE);
        text.setText(R.string.buzz_no_more_posts);
        setVisibility(View.VISIBLE);
    }
}
