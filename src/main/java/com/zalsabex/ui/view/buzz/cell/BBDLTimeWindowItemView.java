/*
 * Bar of three buttons for choosing the feed's time window: 3 days, 12 hours or 4 hours.
 * updateButtons labels them for the current locale, highlights the one that matches the stored
 * interval and wires each button's click listener. While attached, the view listens for
 * BUZZ_TIME_INTERVAL_EXPIRED through TimeWindowRefreshSubscriber; onTimeIntervalChanged redraws
 * the buttons and broadcasts BUZZ_TIME_INTERVAL_CHANGED.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.veltenex.event.EventBus2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.session.LocaleHelper;
import com.veltenex.session.SettingsManager;
import com.veltenex.util.ResourceUtils;

import java.text.NumberFormat;
import java.util.Locale;

public class BBDLTimeWindowItemView extends LinearLayout {

    private MainThreadListener timeExpiredSubscriber;

    // Refreshes the buttons and tells listeners that the selected interval changed
    static void onTimeIntervalChanged(BBDLTimeWindowItemView view) {
        view.updateButtons();
        EventBus2.getInstance().fire("BUZZ_TIME_INTERVAL_CHANGED", null);
    }

    public BBDLTimeWindowItemView(Context context) {
        super(context);
        // Created once so that the same instance is registered on attach and unregistered on
        // detach.
        timeExpiredSubscriber = new TimeWindowRefreshSubscriber(this);
        // updateButtons needs the inflated buttons, so inflation must come first.
        inflate(context, R.layout.bb_dl_timewindow_item_view, this);
        updateButtons();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus2.getInstance().register("BUZZ_TIME_INTERVAL_EXPIRED", timeExpiredSubscriber);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus2.getInstance().unregister("BUZZ_TIME_INTERVAL_EXPIRED", timeExpiredSubscriber);
    }

    public final void updateButtons() {
        
        // The button held in oneDay carries the 3-day label and matches the 259200-second
        // interval.
        Button oneDay = (Button)findViewById(R.id.time_window_1);
        Button halfDay = (Button)findViewById(R.id.time_window_2);
        Button fourHour = (Button)findViewById(R.id.time_window_3);

        // In a Persian locale the numbers are formatted for fa-IR; the day label joins the number
        // with no space, while the hour labels add one.
        if (LocaleHelper.isPersianLocale()) {
            NumberFormat formater = NumberFormat.getNumberInstance(new Locale("fa", "IR"));
            oneDay.setText(formater.format(3) + ResourceUtils.getString(R.string.label_day_unit));
            halfDay.setText(formater.format(12) + " " + ResourceUtils.getString(R.string.label_hour_unit_plural));
            fourHour.setText(formater.format(4) + " " + ResourceUtils.getString(R.string.label_hour_unit_plural));
        } else {
            oneDay.setText(ResourceUtils.getFormattedString(R.string.label_many_days_android, 3));
            halfDay.setText(Integer.toString(12) + " " + ResourceUtils.getString(R.string.label_hour_unit_plural));
            fourHour.setText(Integer.toString(4) + " " + ResourceUtils.getString(R.string.label_hour_unit_plural));
        }

        // interval in seconds
        switch (SettingsManager.getInstance().getTimeInterval()) {
            case 43200:
                selectTimeWindow(halfDay, oneDay, fourHour);
                break;
            case 259200:
                selectTimeWindow(oneDay, halfDay, fourHour);
                break;
            case 14400:
                selectTimeWindow(fourHour, halfDay, oneDay);
                break;
        }

        // Listeners are set again on every update, replacing those from the previous call.
        oneDay.setOnClickListener(new Window3DayClickListener(this));
        halfDay.setOnClickListener(new Window12HourClickListener(this));
        fourHour.setOnClickListener(new Window4HourClickListener(this));
    }
    
    /**
     * Styles the first argument as selected and the other two as normal; only the selected button
     * gets a TimeWindowTouchListener, and the other two have theirs removed.
     */
    private void selectTimeWindow(Button selected, Button first, Button second) {
        selected.setBackgroundResource(R.drawable.bt_time_window_btn_pressed);
        selected.setTextColor(ResourceUtils.getColor(R.color.text_color_pressed));
        selected.setOnTouchListener(new TimeWindowTouchListener(this));
        
        first.setBackgroundResource(R.drawable.bt_time_window_btn_normal);
        first.setTextColor(ResourceUtils.getColor(R.color.zalsabex_common_yellow_bg));
        first.setOnTouchListener(null);
        
        second.setBackgroundResource(R.drawable.bt_time_window_btn_normal);
        second.setTextColor(ResourceUtils.getColor(R.color.zalsabex_common_yellow_bg));
        second.setOnTouchListener(null);
    }
}
