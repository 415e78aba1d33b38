/*
 * A Volley NetworkImageView that clips its drawing to a rounded rectangle, reading the same
 * cornerRadius attribute as BTRoundedCornerImageView. Instead of caching a path, it builds a new
 * one from the current size on each draw, so it needs no resize handling.
 */
package com.veltenex.ui.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.R;
import com.veltenex.device.PlayServicesUtil;

public class BTRoundedCornerNetworkImageView extends NetworkImageView {
	
	private int radius = 0;
	
	public BTRoundedCornerNetworkImageView(Context context) {
		super(context);
	}
	
	public BTRoundedCornerNetworkImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initRadius(context, attrs);
	}
	
	public BTRoundedCornerNetworkImageView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initRadius(context, attrs);
	}
	
	private void initRadius(Context context, AttributeSet attrs) {
		 final TypedArray a = context.getTheme().obtainStyledAttributes(
                 attrs, R.styleable.BTRoundedCornerImageView, 0, 0);
        try {
        	final float radius = a.getDimension(R.styleable.BTRoundedCornerImageView_cornerRadius, 0);
        	setRadius((int)radius);
        } finally {
            a.recycle();
        }
	}

	public void setRadius(int radius) {
		this.radius = radius;
		// Any positive radius on API 11 or newer switches the view to a software layer. A later
		// radius of 0 stops clipping but leaves the layer type unchanged.
		if (radius > 0 && PlayServicesUtil.isSdkAtLeast11()) {
			setLayerType(LAYER_TYPE_SOFTWARE, null);
		}
	}
	
    @Override
	protected void onDraw(Canvas canvas) {
		if (radius > 0) {
	    	// A new path is built on every frame, so the clip always follows the current width and
	    	// height.
	    	Path clipPath = new Path();
	    	clipPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
			canvas.clipPath(clipPath);
		}
		super.onDraw(canvas);
	}

}
