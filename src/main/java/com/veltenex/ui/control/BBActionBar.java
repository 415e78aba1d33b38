package com.veltenex.ui.control;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The bar at the top of a screen: a home button (shown once it has an action), the title with its
 * icons and extra views, the action items (BadgeItems, with their badge counts), and a search.
 */
public class BBActionBar extends LinearLayout {

    private final ImageButton homeButton;
    /** The title panel: icon, title, second icon and added title views. Hidden while searching. */
    final LinearLayout TaskCallback;
    private final ImageView titleIcon;
    private final TextView titleView;
    private final ImageView titleIconSecond;
    private final List<View> titleViews = new ArrayList<View>();
    private final LinearLayout itemPanel;
    private final List<BadgeItem> items = new ArrayList<BadgeItem>();
    private BBSearchView searchView;

    public BBActionBar(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.ui_action_bar_height));
        setBackgroundResource(R.drawable.action_bar_standard_bg);

        homeButton = new ImageButton(context);
        homeButton.setImageResource(R.drawable.back_btn_left);
        homeButton.setBackgroundResource(R.drawable.action_bar_item_bg);
        homeButton.setContentDescription(context.getString(R.string.ui_back));
        homeButton.setVisibility(View.GONE);
        addView(homeButton);

        TaskCallback = new LinearLayout(context);
        TaskCallback.setGravity(Gravity.CENTER_VERTICAL);
        titleIcon = new ImageView(context);
        titleIcon.setVisibility(View.GONE);
        TaskCallback.addView(titleIcon);
        titleView = new TextView(context);
        titleView.setTextAppearance(context, R.style.ui_action_bar_title);
        titleView.setSingleLine(true);
        TaskCallback.addView(titleView);
        titleIconSecond = new ImageView(context);
        titleIconSecond.setVisibility(View.GONE);
        TaskCallback.addView(titleIconSecond);
        addView(TaskCallback, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));

        itemPanel = new LinearLayout(context);
        itemPanel.setGravity(Gravity.CENTER_VERTICAL);
        addView(itemPanel);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleFontColor(int color) {
        titleView.setTextColor(color);
    }

    /**
     * An icon before the title; 0 or -1 removes it.
     */
    public void setTitleIcon(int resId) {
        setIcon(titleIcon, resId);
    }

    /**
     * An icon after the title (the drop-down arrow); 0 or -1 removes it.
     */
    /**
     * The icons left and right of the title; 0 leaves that side as it is.
     */
    public void setTitleIcon(int resId, int secondResId) {
        if (resId != 0) {
            setTitleIcon(resId);
        }
        if (secondResId != 0) {
            setTitleIconSecond(secondResId);
        }
    }

    public void setTitleIconSecond(int resId) {
        setIcon(titleIconSecond, resId);
    }

    private static void setIcon(ImageView icon, int resId) {
        if (resId > 0) {
            icon.setImageResource(resId);
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setImageDrawable(null);
            icon.setVisibility(View.GONE);
        }
    }

    public void rotateArrow(float degrees) {
        titleIconSecond.setRotation(degrees);
    }

    public void setTitleClickListener(View.OnClickListener listener) {
        TaskCallback.setOnClickListener(listener);
        TaskCallback.setClickable(listener != null);
    }

    public void setTitleViewOrientation(int orientation) {
        TaskCallback.setOrientation(orientation);
    }

    public void addTitleView(View view) {
        titleViews.add(view);
        TaskCallback.addView(view);
    }

    public void removeTitleView() {
        for (View view : titleViews) {
            TaskCallback.removeView(view);
        }
        titleViews.clear();
    }

    public void setHomeAction(View.OnClickListener listener) {
        homeButton.setOnClickListener(listener);
        homeButton.setVisibility(listener != null ? View.VISIBLE : View.GONE);
    }

    public void setHomeBtnBackground(int resId) {
        homeButton.setBackgroundResource(resId);
    }

    public void setBarAlpha(float alpha) {
        if (getBackground() != null) {
            getBackground().mutate().setAlpha((int) (alpha * 255));
        }
    }

    public void addItem(BadgeItem item) {
        addItem(item, true);
    }

    /**
     * Adds an item button after the others; with showBadge its badge count shows over it.
     */
    public void addItem(BadgeItem item, boolean showBadge) {
        View view = LayoutInflater.from(getContext()).inflate(
                showBadge ? R.layout.bbactionbar_item_with_noti : R.layout.bbactionbar_item, itemPanel, false);
        ImageButton button = (ImageButton) view.findViewById(R.id.myactionbar_item_btn);
        button.setImageResource(item.getDrawable());
        button.setOnClickListener(new ActionItemClickListener(item));
        view.setTag(item);
        items.add(item);
        itemPanel.addView(view);
        bindBadge(view, item);
    }

    /**
     * An add button after the items, running listener when tapped.
     */
    public void setMenuListener(View.OnClickListener listener) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.bbactionbar_item, itemPanel, false);
        ImageButton button = (ImageButton) view.findViewById(R.id.myactionbar_item_btn);
        button.setImageResource(R.drawable.add_circle_btn);
        button.setContentDescription(getContext().getString(R.string.title_add_friends));
        button.setOnClickListener(listener);
        itemPanel.addView(view);
    }

    public void addActionItem(BadgeItem item) {
        addItem(item);
    }

    public void addItemView(View view, int index) {
        itemPanel.addView(view, index);
    }

    public void addCustomView(View view, ViewGroup.LayoutParams params) {
        itemPanel.addView(view, params);
    }

    /**
     * The item shown alone on the right.
     */
    public void setRightItem(BadgeItem item) {
        removeAllItems();
        addItem(item);
    }

    public void removeAllItems() {
        items.clear();
        itemPanel.removeAllViews();
    }

    public void removeItems() {
        removeAllItems();
    }

    public void clearItems() {
        removeAllItems();
    }

    public void clearRightItems() {
        removeAllItems();
    }

    public void clearActionButtons() {
        removeAllItems();
    }

    /**
     * Shows the items' current badge counts.
     */
    public void refresh() {
        for (int i = 0; i < itemPanel.getChildCount(); i++) {
            View view = itemPanel.getChildAt(i);
            if (view.getTag() instanceof BadgeItem) {
                bindBadge(view, (BadgeItem) view.getTag());
            }
        }
    }

    private static void bindBadge(View view, BadgeItem item) {
        TextView badge = (TextView) view.findViewById(R.id.menuitem_badge);
        if (badge != null) {
            String text = item.getBadgeString();
            badge.setText(text);
            badge.setVisibility(text != null ? View.VISIBLE : View.GONE);
        }
    }

    private BBSearchView getSearchView() {
        if (searchView == null) {
            searchView = new BBSearchView(getContext());
            searchView.barListener = new ActionBarSearchListener(this);
            addView(searchView, indexOfChild(itemPanel));
        }
        return searchView;
    }

    /**
     * Adds the search button; a tap on it opens the search input in place of the title.
     */
    public void enableSearch() {
        getSearchView().setVisibility(View.VISIBLE);
    }

    /**
     * Opens the search input at once.
     */
    public void showSearchBox() {
        getSearchView().startSearch();
    }

    public void showSearchView() {
        showSearchBox();
    }

    public boolean isSearchBoxShown() {
        return searchView != null && searchView.isSearching();
    }

    public void cancelSearch() {
        if (searchView != null) {
            searchView.cancelSearch();
        }
    }

    public void setQueryChangedListener(SearchQueryListener listener) {
        getSearchView().setQueryListener(listener);
    }

    public void setSearchListener(SearchModeListener listener) {
        getSearchView().setModeListener(listener);
    }

    public void setSearchModeListener(SearchModeListener listener) {
        setSearchListener(listener);
    }
}
