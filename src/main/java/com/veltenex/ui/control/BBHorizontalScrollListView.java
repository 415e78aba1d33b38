package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.veltenex.chat.ScreenDensity;
import com.veltenex.loop.MainLoop;

/**
 * Control that hosts a list view as its child and scrolls horizontally.
 */
public class BBHorizontalScrollListView extends HorizontalScrollView{

	private BBNoScrollListView listView;
	
	public BBHorizontalScrollListView(Context context) {
		super(context);
		init(context);

	}

	public BBHorizontalScrollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);

	}

	public BBHorizontalScrollListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	/**
	 * The list view is the scroll view's only child. HorizontalScrollView accepts a single direct
	 * child, so adding another view throws.
	 */
	private void init(Context context){
		listView = new BBNoScrollListView(context);
		addView(listView);
	}
	
	
	public void setAdapter(ViewProvider adapter){
		listView.setAdapter(adapter);
	}
	
	
	/**
	 * Reloads the content of the list view.
	 */
	public final void reload(){
		listView.reload();
	}
	
	/**
	 * Posts a scroll by 100 dp, delayed by 100 ms.
	 */
	public final void scrollDelayed() {
		ScreenDensity.getInstance();
		// The size is in pixels, so the scroll distance stays 100 dp on every screen density.
		int size = ScreenDensity.dpToPx(100);
		MainLoop.getInstance().postDelayed(new DelayedScrollRunnable(this, size), 100);
	}
}
