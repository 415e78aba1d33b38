package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.zalsabex.R;
import com.veltenex.util.ResourceUtils;
import com.ixtefen.android.widget.BTextView;

/**
 * Text view drawn as a rounded, white-on-red bold badge showing a count capped at maxNumber.
 */
public class BBBadgeView extends BTextView {

    private int maxNumber = 0;
	private Drawable backgroundDrawable;

	/**
	 * Constructor - takes the context to associate with the widget.
	 *
	 * @param context The context which will contain the badge.
	 */
	public BBBadgeView(final Context context) {
		super(context);
		initView();
	}

	/**
	 * Constructor - takes the context to associate with the widget and a set of
	 * the base class attributes.
	 *
	 * @param context The context which will contain the badge.
	 * @param attrs AttributeSet containing the base TextView
	 * attributes.
	 */
	public BBBadgeView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	/**
	 * Constructor - takes the context to associate with the widget and a set of
	 * the base class attributes.
	 *
	 * @param context The context which will contain the badge.
	 * @param attrs AttributeSet containing the base TextView
	 * attributes.
	 * @param defStyle defStyle.
	 */
	public BBBadgeView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	/**
	 * Sets the number to be shown in the badge.
	 *
	 * @param number The number to show.
	 */
	public void setNumber(final int number) {
        // maxNumber starts at 0, so until setMaxNumber is called every positive number shows the
        // capped text. With max 99, 150 is shown as the formatted "99+" string and 42 as "42".
        if (number > maxNumber) {
            this.setText(ResourceUtils.getFormattedString(R.string.notification_max_plus, maxNumber));
        } else {
            this.setText(Integer.toString(number));
        }
	}

    public void setMaxNumber(final int max) {
        this.maxNumber = max;
    }

	private void initView() {
		this.setTypeface(Typeface.DEFAULT_BOLD);
		int padding = dpToPx(5);
		this.setPadding(padding, 0, padding, 0);
		this.setTextColor(Color.WHITE);

		if (backgroundDrawable == null) {
			// Construct a new colour mapping drawable
			int cornerRad = dpToPx(8);
			float[] rads = { cornerRad, cornerRad, cornerRad, cornerRad,
					cornerRad, cornerRad, cornerRad, cornerRad };
			final RoundRectShape rr = new RoundRectShape(rads, null, null);
			final ShapeDrawable drawable = new ShapeDrawable(rr);
            int colorBottom;

			// In the layout editor the colour resource is not looked up; a fixed translucent red
			// is used instead.
			if (this.isInEditMode()) {
				// override color in design mode
				colorBottom = Color.parseColor("#CCFF0000");
			}
			else {
				colorBottom = ResourceUtils.getColor(R.color.zalsabex_badge_color);
			}

			// Gradient is centred at (37.5, 12.5) px with a 50 px radius, from the badge colour to
			// opaque red; CLAMP keeps red beyond the radius. These are raw pixels, not scaled by
			// density.
			drawable.getPaint().setShader(
					new RadialGradient(37.5f, 12.5f, 50f, colorBottom,
							0xFFFF0000, Shader.TileMode.CLAMP));

			backgroundDrawable = drawable;
			this.setBackgroundDrawable(backgroundDrawable);
		}

		// Params assume a FrameLayout parent: wrap content, centred, no margins.
		final FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		fl.setMargins(0, 0, 0, 0);
		fl.gravity = Gravity.CENTER;
		this.setLayoutParams(fl);
	}

	/**
	 * Both gradient ends get the same colour, so this gives a solid fill with the same rounded
	 * corners.
	 */
	public void setBackgroundShapeColor(int color) {
		this.setBackgroundDrawable(null);
		int cornerRad = dpToPx(8);
		float[] rads = { cornerRad, cornerRad, cornerRad, cornerRad,
				cornerRad, cornerRad, cornerRad, cornerRad };

		final RoundRectShape rr = new RoundRectShape(rads, null, null);
		final ShapeDrawable drawable = new ShapeDrawable(rr);
		int colorBottom = color;

		drawable.getPaint().setShader(
				new RadialGradient(37.5f, 12.5f, 50f, colorBottom,
						color, Shader.TileMode.CLAMP));

		backgroundDrawable = drawable;
		this.setBackgroundDrawable(backgroundDrawable);
	}

	/**
	 * For example 5dp at density 2.0 is 10px; fractions are truncated.
	 */
	private int dpToPx(final int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.getResources().getDisplayMetrics());
	}
}
