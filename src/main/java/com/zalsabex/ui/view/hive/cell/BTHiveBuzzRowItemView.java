package com.zalsabex.ui.view.hive.cell;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.ui.view.buzz.newbuzz.BTBuzzTabActivity;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.util.ConfigLimits;

/**
 * The Hive's Buzz row: how many Buzz notifications are unread; a tap opens Buzz.
 */
public class BTHiveBuzzRowItemView extends LinearLayout implements View.OnClickListener {
    private final TextView countText;

    public BTHiveBuzzRowItemView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(ConfigLimits.limit10, ConfigLimits.limit10, ConfigLimits.limit10, ConfigLimits.limit10);
        TextView title = new TextView(context);
        title.setText(R.string.bt_buzz);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        countText = new TextView(context);
        addView(countText);
        setOnClickListener(this);
    }

    public final void refresh() {
        long unread = UserDatabaseManager.getInstance().versionManager.countPending();
        countText.setText(unread > 0 ? String.valueOf(unread) : "");
    }

    @Override
    public void onClick(View view) {
        getContext().startActivity(new Intent(getContext(), BTBuzzTabActivity.class));
    }
}
