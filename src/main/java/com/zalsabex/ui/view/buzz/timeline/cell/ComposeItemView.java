/*
 * Builds the timeline cell that offers ways to start a new post. createUI inflates the layout,
 * caches its day, month and background views in a ComposeViewHolder set as the view tag, and
 * attaches one click listener per compose button. onBindData fills in the date from the current
 * time and applies the background flag, while onRestore reapplies only that flag to the last
 * created view. isRightView recognises a reusable view by its tag type, so the tag set in createUI
 * must stay in place.
 */
package com.zalsabex.ui.view.buzz.timeline.cell;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.ui.base.BBBaseListItem;
import com.veltenex.util.TimeUtil;
import com.veltenex.util.ViewUtils;

import java.lang.ref.WeakReference;

public final class ComposeItemView
extends BBBaseListItem<Integer> {
    /** The source index a post written from the timeline is recorded under. */
    static final int SOURCE_TIMELINE = 2;

    /**
     * Weak reference to the most recently created view, so onRestore can reach it without keeping
     * it alive; it stays null until createUI runs.
     */
    private WeakReference<View> viewRef;
    /**
     * Read by onBindData and onRestore, so a change made through setTimelineBgVisible takes effect
     * only on the next of those calls.
     */
    private boolean timelineBgVisible = true;

    @Override
    protected final int _getViewResId() {
        return R.layout.bt_buzz_timeline_item_compose_view;
    }

    @Override
    public final int getItemViewType() {
        return 1;
    }

    public final void setTimelineBgVisible(boolean visible) {
        this.timelineBgVisible = visible;
    }

    @Override
    public final View createUI(Context context) {
        ComposeViewHolder holder = new ComposeViewHolder(this);
        View view = super.createUI(context);
        holder.dayText = (TextView)view.findViewById(R.id.dl_item_day);
        holder.monthText = (TextView)view.findViewById(R.id.dl_item_month);
        holder.timelineBg = view.findViewById(R.id.dl_timeline_bg);
        // isRightView and onBindData both rely on this holder tag to find the cached child views.
        view.setTag(holder);
        ViewUtils.setOnClickListener(view, R.id.dl_compose_words, new ComposeWordsClickListener(this, context));
        ViewUtils.setOnClickListener(view, R.id.dl_compose_pictures, new ComposePicturesClickListener(this, context));
        ViewUtils.setOnClickListener(view, R.id.dl_compose_voice, new ComposeVoiceClickListener(this, context));
        ViewUtils.setOnClickListener(view, R.id.dl_compose_doodle, new ComposeDoodleClickListener(this, context));
        ViewUtils.setOnClickListener(view, R.id.dl_compose_link, new ComposeLinkClickListener(this, context));
        ViewUtils.setOnClickListener(view, R.id.dl_compose_youtube, new ComposeYoutubeClickListener(this, context));
        this.viewRef = new WeakReference<View>(view);
        return view;
    }

    @Override
    public final boolean isRightView(View view) {
        if (view.getTag() != null && view.getTag() instanceof ComposeViewHolder) {
            return true;
        }
        return false;
    }

    @Override
    public final void onBindData(View view) {
        ComposeViewHolder holder = (ComposeViewHolder)view.getTag();
        // Day and month come from the clock at bind time, so a rebind on a later day shows the new
        // date.
        holder.dayText.setText(TimeUtil.format("dd", TimeUtil.now()));
        holder.monthText.setText(TimeUtil.format("MMM", TimeUtil.now()));
        if (this.timelineBgVisible) {
            holder.timelineBg.setVisibility(View.VISIBLE);
            return;
        }
        holder.timelineBg.setVisibility(View.GONE);
    }

    @Override
    public final void onReuse(View view) {
    }

    @Override
    public final void onRestore() {
        View view;
        // Returns quietly when createUI has not run yet or the view has already been collected.
        if (this.viewRef == null) {
            return;
        }
        if ((view = this.viewRef.get()) == null) {
            return;
        }
        ComposeViewHolder holder = (ComposeViewHolder)view.getTag();
        if (this.timelineBgVisible) {
            holder.timelineBg.setVisibility(View.VISIBLE);
            return;
        }
        holder.timelineBg.setVisibility(View.GONE);
    }
}
