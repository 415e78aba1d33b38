/*
 * Frame that holds the load-more row layout and keeps a reference to its loading_more child.
 */
package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.zalsabex.R;

public class BTLoadMoreItemView extends FrameLayout {
	
	private View loadingView;
	
	public BTLoadMoreItemView(Context context) {
		this(context, null);
	}
	
	public BTLoadMoreItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Passing this as the root attaches the inflated layout straight into the frame.
		inflate(context, R.layout.bt_buzz_item_loadmore, this);
		loadingView = findViewById(R.id.loading_more);
	}
}
