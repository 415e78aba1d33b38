package com.ixtefen.android.uikit.tab;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixtefen.android.uikit.tab.cell.GBaseTabContentView;
import com.ixtefen.android.uikit.tab.cell.GBaseTabHeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs: a row of headers (each tagged with its index), an optional indicator under them, and the
 * contents in pages that can be swiped. A header tap or a swipe selects a tab; the headers and
 * contents concerned are told, then the change listener.
 */
public class GTabView extends LinearLayout {

    private final LinearLayout headerRow;
    private final ViewPager pager;
    private final List<GBaseTabHeaderView> headers = new ArrayList<GBaseTabHeaderView>();
    private final List<GBaseTabContentView> contents = new ArrayList<GBaseTabContentView>();
    private GTabAdapter adapter;
    private GTabIndicator indicator;
    private GTabChangeListener listener;
    private int selectedIndex = 0;

    public GTabView(Context context) {
        this(context, null);
    }

    public GTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        headerRow = new LinearLayout(context);
        addView(headerRow, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        pager.setAdapter(new ContentPagerAdapter());
        pager.setOnPageChangeListener(new PageListener());
        addView(pager, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
    }

    public void setAdapter(GTabAdapter adapter) {
        this.adapter = adapter;
    }

    public void setTabChangeListener(GTabChangeListener listener) {
        this.listener = listener;
    }

    public void setTabIndicator(GTabIndicator indicator) {
        if (this.indicator != null) {
            removeView(this.indicator);
        }
        this.indicator = indicator;
        addView(indicator, 1, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (3 * getResources().getDisplayMetrics().density)));
        indicator.setPosition(selectedIndex, 0);
    }

    /**
     * Builds the headers and contents from the adapter and shows the selected tab.
     */
    public void refresh() {
        headerRow.removeAllViews();
        headers.clear();
        contents.clear();
        int count = adapter == null ? 0 : adapter.getTabCount();
        for (int i = 0; i < count; i++) {
            GBaseTabHeaderView header = adapter.createHeaderView(getContext(), i);
            header.setTag(Integer.valueOf(i));
            header.setOnClickListener(new HeaderClickListener(this, i));
            headers.add(header);
            headerRow.addView(header, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
            contents.add(adapter.createContentView(getContext(), i));
        }
        pager.getAdapter().notifyDataSetChanged();
        if (selectedIndex >= count) {
            selectedIndex = 0;
        }
        pager.setCurrentItem(selectedIndex, false);
        for (int i = 0; i < count; i++) {
            if (i == selectedIndex) {
                headers.get(i).onHeaderSelected();
            } else {
                headers.get(i).onHeaderDeselected();
            }
        }
        if (count > 0) {
            contents.get(selectedIndex).onTabShow();
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int index) {
        if (index >= 0 && index < contents.size()) {
            pager.setCurrentItem(index);
        } else {
            selectedIndex = index;
        }
    }

    void onTabSelected(int index) {
        int previous = selectedIndex;
        if (index == previous || index >= contents.size()) {
            return;
        }
        selectedIndex = index;
        if (previous >= 0 && previous < contents.size()) {
            headers.get(previous).onHeaderDeselected();
            contents.get(previous).onTabHide();
        }
        headers.get(index).onHeaderSelected();
        contents.get(index).onTabShow();
        if (listener != null) {
            listener.onTabChanged(index, previous);
        }
    }

    private final class ContentPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return contents.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = contents.get(position);
            if (view.getParent() == null) {
                container.addView(view);
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    private final class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float offset, int offsetPixels) {
            if (indicator != null) {
                indicator.setPosition(position, offset);
            }
        }

        @Override
        public void onPageSelected(int position) {
            onTabSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (listener != null) {
                listener.onPageScrollStateChanged(state);
            }
        }
    }
}
