/*
 * Removes the over-scroll edge glow of a list by reaching into AbsListView's private mEdgeGlowTop
 * and mEdgeGlowBottom fields through reflection. When PlayServicesUtil.isSdkAtLeast14 holds, both
 * fields are replaced by one shared NoDrawEdgeEffect. Otherwise, if isSdkAtLeast10 holds, the
 * existing effect objects stay in place, but their mEdge and mGlow drawables are swapped for empty
 * color drawables.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import com.veltenex.util.Logger;
import com.veltenex.device.PlayServicesUtil;

import java.lang.reflect.Field;

/**
 * Custom ListView that overrides edge effect.
 *
 */
public class BBListView extends ListView
{
	public BBListView(Context context)
	{
		super(context);
		overrideEdgeGlow();
	}

	public BBListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		overrideEdgeGlow();
	}

	private void overrideEdgeGlow()
	{
		if (PlayServicesUtil.isSdkAtLeast14())
		{
			try
			{
				// One instance serves both edges. It is stored only into fields the list has
				// already filled, so a list without glow objects stays without them.
				NoDrawEdgeEffect ef = new NoDrawEdgeEffect(this.getContext());

				final Field mEdgeGlowTop = AbsListView.class.getDeclaredField("mEdgeGlowTop");
				mEdgeGlowTop.setAccessible(true);
				Object value = mEdgeGlowTop.get(this);

				if (value != null)
				{
					mEdgeGlowTop.set(this, ef);
				}

				final Field mEdgeGlowBottom = AbsListView.class.getDeclaredField("mEdgeGlowBottom");
				mEdgeGlowBottom.setAccessible(true);
				Object value2 = mEdgeGlowBottom.get(this);

				if (value2 != null)
				{
					mEdgeGlowBottom.set(this, ef);
				}
			}
			catch (Exception e)
			{
				// The field names are platform internals. If one is missing, the error is logged,
				// construction goes on, and the default glow remains.
				Logger.logException(e);
			}
		}
		else if (PlayServicesUtil.isSdkAtLeast10())
		{
			try
			{
				Object obj = null;

				final Field mEdgeGlowTop = AbsListView.class.getDeclaredField("mEdgeGlowTop");
				mEdgeGlowTop.setAccessible(true);
				obj = mEdgeGlowTop.get(this);

				if (null != obj)
				{
					Class<?> clazz = obj.getClass();
					final Field mEdge = clazz.getDeclaredField("mEdge");
					mEdge.setAccessible(true);
					// A ColorDrawable of color 0 has zero alpha, so the edge and the glow paint
					// nothing.
					mEdge.set(obj, new ColorDrawable(0));
					final Field mGlow = clazz.getDeclaredField("mGlow");
					mGlow.setAccessible(true);
					mGlow.set(obj, new ColorDrawable(0));
					mEdgeGlowTop.set(this, obj);
				}

				final Field mEdgeGlowBottom = AbsListView.class.getDeclaredField("mEdgeGlowBottom");
				mEdgeGlowBottom.setAccessible(true);
				obj = mEdgeGlowBottom.get(this);

				if (null != obj)
				{
					Class<?> clazz = obj.getClass();
					final Field mEdge = clazz.getDeclaredField("mEdge");
					mEdge.setAccessible(true);
					mEdge.set(obj, new ColorDrawable(0));
					final Field mGlow = clazz.getDeclaredField("mGlow");
					mGlow.setAccessible(true);
					mGlow.set(obj, new ColorDrawable(0));
					mEdgeGlowBottom.set(this, obj);
				}
			}
			catch (Exception e)
			{
				Logger.logException(e);
			}
		}
	}
}
