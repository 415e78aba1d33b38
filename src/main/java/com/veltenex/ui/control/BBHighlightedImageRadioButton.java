/*
 * Draws a pair of drawables over a radio button: one for the plain enabled state, and one for the
 * focused, checked, pressed or selected states. initAttributes reads both from styled attributes
 * into a StateListDrawable. onDraw syncs that drawable with the view's states and paints it
 * centred horizontally. The attach and detach callbacks switch drawing on and off by setting
 * stateDrawable from the kept copy or to null.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RadioButton;

import com.zalsabex.DrawableResourceIds;
import com.zalsabex.R;

/**
 * This is a special implementation of radio button that automatically displays
 * 2 different shapes for normal and selected state.
 */
public class BBHighlightedImageRadioButton extends RadioButton {

	/**
	 * The drawable onDraw paints. It is null when no attributes were given, and while the view is
	 * detached.
	 */
	private Drawable stateDrawable;

	/** The state drawable built in initAttributes, restored when the view is attached again. */
	private Drawable builtStateDrawable;

	/**
	 * Built from a context alone, no state drawable exists, so only the plain radio button is
	 * drawn.
	 */
	public BBHighlightedImageRadioButton(Context context) {
		super(context);
	}

	public BBHighlightedImageRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);

		initAttributes(context, attrs, 0);
	}

	public BBHighlightedImageRadioButton(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);

		initAttributes(context, attrs, defStyle);
	}

	private void initAttributes(Context context, AttributeSet attrs,
			int defStyle) {
		// defStyle is passed as the default style attribute, and the array is recycled once both
		// drawables are read.
		final TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.BBHighlightedImageRadioButton, defStyle, 0);
		if (a == null) {
			return;
		}

		Drawable normalDrawable = a
				.getDrawable(R.styleable.BBHighlightedImageRadioButton_normalDrawable);
		Drawable focusedDrawable = a
				.getDrawable(R.styleable.BBHighlightedImageRadioButton_focusedDrawable);
		a.recycle();

		// turn the drawables into a StateListDrawable so we can set
		// multiple different states on the button
		StateListDrawable listDrawable = new StateListDrawable();
		// StateListDrawable uses the first entry whose states all match, so the highlighted sets
		// come first. The enabled-only entry must stay last, or it would win for every enabled
		// state. A disabled button matches no entry, so nothing extra is drawn.
		listDrawable.addState(new int[] { android.R.attr.state_enabled,
				android.R.attr.state_focused }, focusedDrawable);
		listDrawable
				.addState(new int[] { android.R.attr.state_checked,
						android.R.attr.state_enabled }, focusedDrawable);
		listDrawable.addState(new int[] { android.R.attr.state_enabled,
				android.R.attr.state_pressed }, focusedDrawable);
		listDrawable.addState(new int[] { android.R.attr.state_enabled,
				android.R.attr.state_selected }, focusedDrawable);
		listDrawable.addState(new int[] { android.R.attr.state_enabled },
				normalDrawable);

		this.stateDrawable = listDrawable;
		this.builtStateDrawable = listDrawable;

		// The visible image comes from stateDrawable in onDraw, so the standard button drawable is
		// replaced with this resource.
		setButtonDrawable(DrawableResourceIds.zalsabex_common_buzz_transparent_bg);

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		final Drawable buttonDrawable = this.stateDrawable;
		if (buttonDrawable != null) {
			// Passes the view's current states to the list on every frame, so it picks the normal
			// or the highlighted image.
			buttonDrawable.setState(getDrawableState());

			final int verticalGravity = getGravity()
					& Gravity.VERTICAL_GRAVITY_MASK;
			final int height = buttonDrawable.getIntrinsicHeight();

			int y = 0;
			// TOP and any other vertical gravity leave y at 0. Example: a view height of 100 and a
			// drawable height of 40 give y = 30 for CENTER_VERTICAL and y = 60 for BOTTOM.
			switch (verticalGravity) {
			case Gravity.BOTTOM:
				y = getHeight() - height;
				break;
			case Gravity.CENTER_VERTICAL:
				y = (getHeight() - height) / 2;
				break;
			}

			// center horizontally
			int width = buttonDrawable.getIntrinsicWidth();
			// Horizontal gravity is ignored. Example: a view width of 120 and a drawable width of
			// 40 give x = 40.
			int x = (getWidth() - width) / 2;

			buttonDrawable.setBounds(x, y, x + width, y + height);
			buttonDrawable.draw(canvas);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		this.stateDrawable = this.builtStateDrawable;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// After this, onDraw skips the state drawable until onAttachedToWindow restores it.
		this.stateDrawable = null;
	}
}
