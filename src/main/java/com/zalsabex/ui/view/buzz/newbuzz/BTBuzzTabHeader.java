/*
 * Builds one tab header for the buzz tabs: a centred title fills a relative layout, and a small
 * new-marker icon is pinned to its right edge, hidden at first. The tab container calls
 * onHeaderSelected and onHeaderDeselected to switch the title colour, while callers set the text
 * and show or hide the icon.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalsabex.R;
import com.veltenex.util.ConfigLimits;
import com.veltenex.util.ResourceUtils;
import com.ixtefen.android.uikit.tab.cell.GBaseTabHeaderView;
import com.ixtefen.android.widget.BTextView;

public class BTBuzzTabHeader extends GBaseTabHeaderView {
	private BTextView titleView;
	private ImageView newIcon;

	public BTBuzzTabHeader(Context context) {
		super(context);

		setGravity(Gravity.CENTER);
		setBackgroundResource(R.drawable.bt_buzz_tab_header_bg);

		RelativeLayout layout = new RelativeLayout(context);
		titleView = new BTextView(context);
		titleView.setGravity(Gravity.CENTER);
		titleView.setTextSize(16);
		// Starts in the deselected colour, the same one onHeaderDeselected restores.
		titleView.setTextColor(ResourceUtils.getColor(R.color.time_font_style_color));
		{
			layout.addView(titleView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
		newIcon = new ImageView(context);
		newIcon.setImageResource(R.drawable.icon_new_small);
		{
			// Hidden until showNewIcon is called; GONE rather than INVISIBLE, so the icon takes no
			// space while hidden.
			newIcon.setVisibility(View.GONE);
			// Top and right padding move the icon in from the top-right corner.
			newIcon.setPadding(0, ConfigLimits.limit10, ConfigLimits.limit10 ,0);

			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

			layout.addView(newIcon, lp);
		}

		// The header is five limit10 units plus two limit2 units tall, and its width fills the
		// parent.
		addView(layout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ConfigLimits.limit10 * 5 + ConfigLimits.limit2 * 2));
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

	@Override
	public void onHeaderSelected() {
		// Selected state
		titleView.setTextColor(ResourceUtils.getColor(R.color.zalsabex_buzz_header_selected));
	}

	@Override
	public void onHeaderDeselected() {
		// Deselected state
		titleView.setTextColor(ResourceUtils.getColor(R.color.time_font_style_color));
	}

	public final void showNewIcon() {
		newIcon.setVisibility(View.VISIBLE);
	}

	public final void hideNewIcon() {
		newIcon.setVisibility(View.GONE);
	}
}
