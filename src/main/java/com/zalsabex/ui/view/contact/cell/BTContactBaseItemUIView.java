/*
 * Base list row that stacks a subclass-supplied content view above a hidden inline menu host, in a
 * vertical layout. The constructor calls createContentView, so any subclass fields assigned there
 * are set before the subclass constructor body runs. Fields that the subclass sets in its own
 * constructor are still unset at that point. On detach the row is handed to ViewRecycler.
 */
package com.zalsabex.ui.view.contact.cell;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalsabex.R;
import com.veltenex.chat.ScreenDensity;
import com.veltenex.chat.ViewRecycler;
import com.veltenex.util.ResourceUtils;

public class BTContactBaseItemUIView extends LinearLayout {
	/**
	 * Converted from dp once, when the class is first initialized, and shared by every subclass
	 * for margins.
	 */
	protected final static int paddingLarge = ScreenDensity.getInstance().dpToPx(10);
	protected final static int paddingSmall = ScreenDensity.getInstance().dpToPx(5);
	protected final static int paddingMedium = ScreenDensity.getInstance().dpToPx(8);

	protected RelativeLayout menuHost;

	/**
	 * Hook for subclasses. Returning null, as this base does, adds no content and leaves only the
	 * menu host.
	 */
	protected View createContentView(Context context) {
		return null;
	}
	
	public BTContactBaseItemUIView(Context context) {
		super(context);
		
		this.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		this.setGravity(Gravity.LEFT);
		this.setOrientation(LinearLayout.VERTICAL);

		{
			View content = this.createContentView(context);
			if(content != null)
				this.addView(content);
		}
		
		{
			menuHost = new RelativeLayout(context);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			menuHost.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.zalsabex_inline_menu_bg_style));
			// Hidden until a cell shows its inline menu. It is added after the content, so it sits
			// below it.
			menuHost.setVisibility(View.GONE);
			this.addView(menuHost, lp);
		}
		
	}
	
	public RelativeLayout getMenuHost() {
		return this.menuHost;
	}

	public void clear()
	{
	}
	
	@Override
	protected void onDetachedFromWindow()
	{
		// The row is released before the framework's own detach handling runs.
		ViewRecycler.release(this);
		super.onDetachedFromWindow();
	}
	
}
