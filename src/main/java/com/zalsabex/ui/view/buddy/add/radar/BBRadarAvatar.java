/*
 * Draws an avatar clipped to a rounded shape. Once a bitmap loads, it is scaled to the view's
 * current size and wrapped in a clamped shader, and onDraw then paints that shader as a round
 * rectangle in place of the normal image drawing. Before any bitmap loads, drawing falls back to
 * the parent control.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;

import com.zalsabex.R;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtils;

public class BBRadarAvatar extends BBAvatarControl2
{
	private BitmapShader shader;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private RectF avatarRect;

	public BBRadarAvatar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public BBRadarAvatar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BBRadarAvatar(Context context) {
		super(context);
	}

	@Override
	public void setAvatarId(long avatarId) {
		mAvatarId = avatarId;
		setTag(avatarId);
		
		// Tags the view with the id, then asks the inherited loader for the image under that id's
		// cache key.
		setImageId(getCacheKey(avatarId), mLoader);	
	}

	@Override
	public void setImageBitmapOnLoad(Bitmap bitmap) {
		int width = getWidth(); 
		int height = getHeight();
		
		// The view must already be laid out, because Bitmap.createScaledBitmap throws for a width
		// or height of zero.
		Bitmap input = Bitmap.createScaledBitmap(bitmap, width, height, true);
		// Marks the scaled bitmap as medium density (160 dpi).
		input.setDensity(160);
		shader = new BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		avatarRect = new RectF(0, 0, getWidth(), getHeight());
		
		if (paint == null) {
			paint = new Paint();
			paint.setAntiAlias(true);
		}
		paint.setShader(shader);
		
		// The image drawable cross-fades from the default avatar to the loaded bitmap over 100 ms.
		TransitionDrawable td = new TransitionDrawable(new Drawable[] {
                ResourceUtils.getDrawable(R.drawable.default_avatar),
                new BitmapDrawable(getResources(), input)
        });
		
		td.setCrossFadeEnabled(true);
		td.startTransition(100);
		
		setImageDrawable(td);
		
	}

	@Override
	protected void onDraw(Canvas canvas) {
		try{
			if (shader == null) {
				super.onDraw(canvas);
			} else {
				// Radii of half the width and half the height give a circle on a square view and
				// an ellipse otherwise; any exception while drawing is logged rather than thrown.
				canvas.drawRoundRect(avatarRect, getWidth()/2, getHeight()/2, paint);
			}
		}
		catch(IllegalArgumentException e) {
			Logger.error("cannot draw recycled image in avatar - illegal argument");
		}
		catch(RuntimeException e) {
			Logger.error("cannot draw recycled image in avatar - runtime exception");
		}

	}
}
