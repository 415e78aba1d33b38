/*
 * Shows a year/month/day wheel dialog at the top of the screen. initWheels fills the wheels from a
 * packed yyyymmdd int or from today, the adapters track selected indexes, and updateDayWheel
 * rebuilds the day wheel for the chosen month. getSelectedDate turns the indexes back into that
 * packed form as text.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.zalsabex.Layout2;
import com.zalsabex.R;
import com.veltenex.config2.AppConfig;
import com.veltenex.config2.AppContext;
import com.veltenex.ui.base.BaseDialog;
import com.veltenex.ui.control.wheel.BBTimerWheelView;
import com.veltenex.ui.control.wheel.WheelListener;
import com.veltenex.util.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Locale;

public class DatePickerPopup
{
	protected ViewGroup contentView;
	WeakReference<BirthdayCallback> listener;
	
	BaseDialog dialog;
	DayWheelAdapter dayAdapter;
	MonthWheelAdapter monthAdapter;
	/**
	 * A numeric adapter over the years; its index 0 is the year 120 years before the current one.
	 */
	DayWheelAdapter yearAdapter;
	private int initialDate = 0;
	/**
	 * Field initializers run before the constructor body, so this listener already exists when the
	 * constructor calls initWheels.
	 */
	private WheelListener wheelListener = new DatePickerWheelListener(this);

	public DatePickerPopup(final Context context, final int dateToDefaultWith) {
		initialDate = dateToDefaultWith;
		contentView = 
				(ViewGroup) LayoutInflater.from(context).inflate(Layout2.bt_date_picker_popup, null, true);
		
		dialog = new BaseDialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(contentView);
		dialog.setOnShowListener(new DatePickerShowListener(this, context));
		// Called from the constructor, so a subclass override runs before the subclass's own field
		// initializers; fields that the override sets must have no initializer.
		initWheels(context, initialDate);
		this.context = context;
	}
	
	protected void initWheels(final Context context, final int dateToDefaultWith) {
		Calendar c = Calendar.getInstance();
		int defYear = 0;
		int defMonth = 0;
		int defDay = 0;
		// Example: a packed value with year Y, month 4 and day 15 is Y*10000 + 415, giving
		// defMonth = (Y*100 + 4) - Y*100 = 4 and defDay = 415 - 400 = 15.
		if (dateToDefaultWith>0) {
			defYear = dateToDefaultWith / 10000;
			defMonth = dateToDefaultWith/100 - defYear*100;
			defDay = dateToDefaultWith - defYear*10000 - defMonth*100;
		} else {
			defMonth = c.get(Calendar.MONTH) + 1; //0~11
			defYear = c.get(Calendar.YEAR);
			defDay = c.get(Calendar.DAY_OF_MONTH);
		}

		BBTimerWheelView year = null;
		// Year
		year = (BBTimerWheelView) 
				contentView.findViewById(R.id.pick_year);
		final int currentYear = c.get(Calendar.YEAR);
		final int minYear = currentYear - 120;
		// Years before minYear clamp to index 0; the wheel spans minYear through the current year,
		// 121 entries.
		int yearIndex = defYear - minYear > 0 ? defYear - minYear : 0;
		yearAdapter = new DayWheelAdapter(this, context, minYear, currentYear, yearIndex);
		year.setViewAdapter(yearAdapter);
		year.setCurrentItem(yearIndex);
		year.setCyclic(true);
		year.addChangeListener(wheelListener);

		// Months
		BBTimerWheelView month = null;
		final String months[] = new String[12];
		final Locale usedLocale = AppConfig.mmEnvironment ? Locale.ENGLISH :  AppContext.getApplication().getResources().getConfiguration().locale;
		final Calendar cal = Calendar.getInstance();
		for (int i = 0; i < months.length; i++) {
			cal.set(Calendar.MONTH, i);
			// Day 1 is set so that a current day such as the 31st cannot roll a short month into
			// the next one before getDisplayName reads it.
			cal.set(Calendar.DAY_OF_MONTH, 1);
			months[i] = cal.getDisplayName(Calendar.MONTH, Calendar.SHORT, usedLocale);
		}
		month = (BBTimerWheelView) 
				contentView.findViewById(R.id.pick_month);
		monthAdapter = new MonthWheelAdapter(this, context, months, defMonth - 1);
		month.setViewAdapter(monthAdapter);
		month.setCurrentItem(defMonth - 1);
		month.setCyclic(true);
		month.addChangeListener(wheelListener);

		// Days
		BBTimerWheelView day = (BBTimerWheelView) 
				contentView.findViewById(R.id.pick_date);
		// The initial day range follows the default year and month. updateDayWheel recomputes it
		// for the selected year and month.
		final Calendar dayCal = Calendar.getInstance();
		dayCal.set(minYear + yearIndex, defMonth - 1, 1);
		int maxDays = dayCal.getActualMaximum(Calendar.DAY_OF_MONTH);
		dayAdapter = new DayWheelAdapter(this, context, 1, maxDays, defDay - 1);
		day.setViewAdapter(dayAdapter);
		day.setCurrentItem(defDay - 1);
		day.setCyclic(true);
	}
	
	public final void setListener(final BirthdayCallback listener) {
		this.listener = new WeakReference<BirthdayCallback>(listener);
	}
	
	public final void setTitle(final String title) {
		ViewUtils.setText(contentView, R.id.dialog_title, title);
	}
	
	/**
	 * Month and day indexes are zero-based, so index 3 and index 14 become "04" and "15" after
	 * adding 1 and padding, appended after the year text.
	 */
	protected String getSelectedDate() {
		StringBuilder sb = new StringBuilder();
		sb.append(yearAdapter.getItemText(yearAdapter.selectedIndex));
		
		final int month = monthAdapter.selectedIndex + 1;
		final int day = dayAdapter.selectedIndex + 1;
		sb.append(month < 10 ? ("0" + month) : month);
		sb.append(day < 10 ? ("0" + day) : day);

		return sb.toString();
	}
	
	public final void show() {
		ViewUtils.setOnClick(contentView, R.id.confirm_btn, 
				new DatePickerConfirmListener(this));
		ViewUtils.setOnClick(contentView, R.id.cancel_btn, 
				new DatePickerCancelListener(this));
		// Gravity TOP plus MATCH_PARENT width makes the dialog a full-width sheet at the top; the
		// click listeners are attached here on each show.
		dialog.getWindow().setGravity(Gravity.TOP);
		WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;  
        dialog.getWindow().setAttributes(p); 
		dialog.show();
	}
	
	final synchronized void updateDayWheel() {
		if(contentView != null){
			Calendar calendar = Calendar.getInstance();
	
			// the year wheel starts 120 years before the current year
			int year = calendar.get(Calendar.YEAR) - 120 + yearAdapter.selectedIndex;
			int month = monthAdapter.selectedIndex;
			// Day 1 is set first so that a selected day past the new month's end cannot make the
			// lenient Calendar roll into the following month before getActualMaximum reads it.
			calendar.set(Calendar.DAY_OF_MONTH, 1);
			calendar.set(Calendar.YEAR, year);
			calendar.set(Calendar.MONTH, month);
			BBTimerWheelView day = (BBTimerWheelView) contentView.findViewById(R.id.pick_date);
			int curDay = dayAdapter.selectedIndex;
			int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
			// Keeps the selected day inside the new month: index 30 (the 31st) becomes 29 when the
			// month has 30 days.
			if (curDay + 1 > maxDays) {
				curDay = maxDays - 1;
			}
			dayAdapter = new DayWheelAdapter(DatePickerPopup.this, context, 1, maxDays, curDay);
			day.setViewAdapter(dayAdapter);
			day.setCurrentItem(curDay);
		}
	}

	private Context context = null;
	/**
	 * Drops the dialog, listener, view and wheel listener; updateDayWheel skips its work once
	 * contentView is null.
	 */
	public final void release() {
		dialog = null;
		listener = null;
		contentView = null;
		wheelListener = null;
	}

}
