/*
 * Adapter for the option menu list that reads entries from the host view's menuItems. It builds a
 * new row on every getView call: a horizontal layout 60 dp high, with the item's icon and then its
 * title. Each has a 10 dp left margin.
 */
package com.veltenex.ui.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.veltenex.chat.ScreenDensity;
import com.veltenex.util.ResourceUtils;
import com.ixtefen.android.widget.BTextView;

/**
 * An adapter for the options menu.
 */
public final class OptionMenuAdapter extends BaseAdapter {

    /**
     * Count and items come from the host's menuItems at call time, so the host must have created
     * that list before the ListView asks.
     */
    final BBBaseOptionMenuView menuView;
    
    protected OptionMenuAdapter(BBBaseOptionMenuView host) {
        menuView = host;
    }

    @Override
    public final int getCount() {
        return menuView.menuItems.size();
    }

    @Override
    public final Object getItem(int pos) {
        return menuView.menuItems.get(pos);
    }

    @Override
    public final long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so a fresh row is inflated in code for every position on every
        // call.
        Context context = menuView.getContext();

        LinearLayout itemLayout = new LinearLayout(context);
        itemLayout.setOrientation(LinearLayout.HORIZONTAL);
        
        final int HEIGHT = ScreenDensity.getInstance().dpToPx(60);
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, HEIGHT);
        itemLayout.setLayoutParams(layoutParams);
        itemLayout.setGravity(Gravity.CENTER_VERTICAL);

        // Create the title view
        BTextView domain = new BTextView(this.menuView.getContext());
        domain.setTextAppearance(menuView.getContext(), R.style.settings_list_cell);

        // Set the content
        OptionMenuItem item = (OptionMenuItem) getItem(position);
        domain.setText(item.getTitle());

        ImageView icon = new ImageView(this.menuView.getContext());
        icon.setImageDrawable(ResourceUtils.getDrawable(item.getIconResId()));


        final int MARGIN = ScreenDensity.getInstance().dpToPx(10);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        iconParams.leftMargin = MARGIN;
        icon.setBackgroundColor(ResourceUtils.getColor(R.color.zalsabex_common_transparent));

        itemLayout.addView(icon, iconParams);

        // Given MATCH_PARENT after the icon in a horizontal layout, the title takes the remaining
        // width.
        LinearLayout.LayoutParams domainParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        domainParams.leftMargin = MARGIN;


        itemLayout.addView(domain, domainParams);
        
        return itemLayout;
    }
}
