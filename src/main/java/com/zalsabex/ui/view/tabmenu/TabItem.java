package com.zalsabex.ui.view.tabmenu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsabex.R;

/**
 * One home tab: its data and its marks (a count badge, a dot, a star). The marks are kept and
 * shown on the tab's view once TabMenuView has bound one.
 */
final class TabItem {
    private final TabItemData data;
    private int badgeCount;
    private boolean dotVisible;
    private boolean starVisible;
    private View view;

    TabItem(TabItemData data) {
        this.data = data;
    }

    final TabItemData getData() {
        return data;
    }

    final void bind(View view) {
        this.view = view;
        ((ImageView) view.findViewById(R.id.tab_icon)).setImageResource(data.getIconId());
        ((TextView) view.findViewById(R.id.tab_text)).setText(data.getText());
        refresh();
    }

    final void setBadgeCount(int count) {
        badgeCount = count;
        refresh();
    }

    final void setDotVisible(boolean visible) {
        dotVisible = visible;
        refresh();
    }

    final void setStarVisible(boolean visible) {
        starVisible = visible;
        refresh();
    }

    final int getBadgeCount() {
        return badgeCount;
    }

    final boolean isDotVisible() {
        return dotVisible;
    }

    private void refresh() {
        if (view == null) {
            return;
        }
        TextView badge = (TextView) view.findViewById(R.id.tab_badge);
        badge.setText(badgeCount > 99 ? "99+" : String.valueOf(badgeCount));
        badge.setVisibility(badgeCount > 0 ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.tab_dot).setVisibility(dotVisible && badgeCount <= 0 ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.tab_star).setVisibility(starVisible ? View.VISIBLE : View.GONE);
    }
}
