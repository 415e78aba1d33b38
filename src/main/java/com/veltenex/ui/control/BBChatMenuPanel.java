/*
 * A panel holding a white ViewPager of menu items above a circle page indicator, with an optional
 * tooltip bubble. addItem only appends to the items list that MenuPagerAdapter reads; setCallback
 * stores the listener weakly and asks the adapter to rebuild its pages. showPage switches the page
 * and fades the panel in when it is hidden. showTooltip places one reused BTextView above the
 * pager and posts hideTooltipRunnable on MainLoop to hide it after two seconds.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.zalsabex.AnimResources;
import com.zalsabex.DrawableResourceIds;
import com.zalsabex.R;
import com.veltenex.chat.ScreenDensity;
import com.veltenex.config2.AppConfig;
import com.veltenex.loop.MainLoop;
import com.veltenex.util.ConfigLimits;
import com.veltenex.util.ResourceUtils;
import com.ixtefen.android.widget.BTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class BBChatMenuPanel extends RelativeLayout {

    final ArrayList<GridMenuItem> items = new ArrayList<GridMenuItem>();
    final OnClickListener itemClickListener = new MenuCloseClickListener(this);
    WeakReference<ValueCallback> callback;

    BTextView tooltip;
    Runnable hideTooltipRunnable = new PanelFadeOutRunnable(this);

    public BBChatMenuPanel(Context context) {
        this(context, null);
    }

    public BBChatMenuPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BBChatMenuPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setGravity(Gravity.CENTER_HORIZONTAL);
        this.setFocusableInTouchMode(false);

        context = this.getContext();

        this.pager = new ViewPager(context);

        pagerAdapter = new MenuPagerAdapter(this);

        this.pager.setBackgroundColor(Color.WHITE);
        // The adapter must be set before the indicator is bound below, because
        // BBCirclePageIndicator.setViewPager throws when the pager has no adapter.
        this.pager.setAdapter(pagerAdapter);
        LayoutParams rl = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenDensity.getInstance().dpToPx(70));
        // The indicator with this id is added later; RelativeLayout resolves the rule at layout
        // time, which keeps the pager directly above the indicator.
        rl.addRule(ABOVE, R.id.indicatorID);
        this.pager.setId(R.id.pagerID);
        rl.addRule(CENTER_HORIZONTAL);
        this.addView(pager, rl);

        context = this.getContext();
        int circlePageIndicatorStyle = R.style.circle_pager_indicator;
        BBCirclePageIndicator indicator = new BBCirclePageIndicator(context, null, circlePageIndicatorStyle);
        indicator.setViewPager(this.pager, 0);
        indicator.setFillColor(ResourceUtils.getColor(R.color.zalsabex_indicator_dark));
        indicator.setStrokeColor(ResourceUtils.getColor(R.color.zalsabex_indicator_light));
        indicator.setBackgroundColor(ResourceUtils.getColor(R.color.zalsabex_chat_menu_bg));
        indicator.setCentered(true);
        indicator.setSnap(false);
        indicator.setClickable(true);
        indicator.setRadius(ConfigLimits.limit2);
        rl = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenDensity.getInstance().dpToPx(10));
        indicator.setPadding(0, ConfigLimits.limit3, 0, 0);

        rl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rl.addRule(CENTER_HORIZONTAL);
        indicator.setId(R.id.indicatorID);
        this.addView(indicator, rl);
    }

    public final void addItem(String label, int tag, Object data) {

        GridMenuItem item = new GridMenuItem();
        // The int argument becomes the item's iconId and the Object becomes its tag; the adapter
        // is not notified here.
        item.iconId = tag;
        item.title = label;
        item.tag = data;
        this.items.add(item);
    }

    public void setCallback(ValueCallback cb) {
        this.callback = new WeakReference<ValueCallback>(cb);
        pagerAdapter.notifyDataSetChanged();
    }

    private ViewPager pager;

    private PagerAdapter pagerAdapter;

    final public void showPage(int page) {
        pager.setCurrentItem(page);
        // Only a hidden panel is faded in, so calling again while it is visible just changes the
        // page.
        if (!this.isShowing()) {

            this.setVisibility(View.VISIBLE);
            this.clearAnimation();
            this.startAnimation(AnimationUtils.loadAnimation(this.getContext(), AnimResources.alpha_in));
        }
    }

    final public void showTooltip(int resId) {
        int maxWidth = ScreenDensity.getInstance().dpToPx(200);
        if (tooltip == null) {
            tooltip = new BTextView(this.getContext());
            tooltip.setBackgroundResource(DrawableResourceIds.tooltips_bg_down);
            tooltip.setMaxWidth(maxWidth);
        } else {
            // The single tooltip is detached before being added again with new rules, since a view
            // that already has a parent cannot be added a second time.
            removeView(tooltip);
        }

        android.widget.RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ABOVE, R.id.pagerID);

        tooltip.setVisibility(VISIBLE);
        tooltip.setText(resId);
        // Measuring now, bounded by maxWidth, gives the width needed for the margin before any
        // layout pass.
        tooltip.measure(View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST), 0);

        // Centres the bubble at 1.5 quarters of the screen width: a 1080 px screen and a 300 px
        // tooltip give 405 - 150 = 255.
        int margin = (int) (AppConfig.screenWidth / 4 * 1.5 - tooltip.getMeasuredWidth() / 2);
        params.leftMargin = margin;
        addView(tooltip, params);

        // Removing the pending hide first restarts the two-second timer on each call.
        MainLoop.getInstance().remove(hideTooltipRunnable);
        MainLoop.getInstance().postDelayed(hideTooltipRunnable, 2000);
    }

    public final boolean isShowing() {
        // INVISIBLE and GONE both count as not showing.
        return this.getVisibility() == View.VISIBLE;
    }
}
