/*
 * Abstract screen that lists OptionMenuItem entries in the options_panel ListView. onViewInit sets
 * the caption, creates an empty menuItems list, and lets the subclass fill it through initMenu. It
 * then attaches an OptionMenuAdapter and a click listener, both of which read menuItems from this
 * view.
 */
package com.veltenex.ui.base;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.widget.ListView;

import com.zalsabex.Layout2;
import com.zalsabex.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BBBaseOptionMenuView extends BBBaseCloseActionView {

    protected List<OptionMenuItem> menuItems;

    public BBBaseOptionMenuView(Context context) {
        super(context);
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        setCaptionTitle();
        ListView optionsPanel = (ListView) this.findViewById(R.id.options_panel);

        // Created before initMenu because subclasses add entries to it. Each onViewInit starts
        // from a new, empty list.
        menuItems = new ArrayList<OptionMenuItem>();
        initMenu();

        // The adapter reads menuItems live through this host rather than taking a copy.
        OptionMenuAdapter aeOptionAdpt = new OptionMenuAdapter(this);
        optionsPanel.setAdapter(aeOptionAdpt);
        optionsPanel.setOnItemClickListener(new OptionMenuItemClickListener(this));
        // notify the data set change
        aeOptionAdpt.notifyDataSetChanged();

        // keep the input method hidden
        Activity activity = (Activity) this.getContext();
        activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    protected abstract void initMenu();

    protected abstract void setCaptionTitle();

    @Override
    protected int _getContentViewId() {
        return Layout2.bt_options_menu;
    }

}
