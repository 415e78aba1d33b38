/*
 * Lays out avatars for a list of user ids as row layouts of up to nine UserAvatarContainer views
 * each. At most three rows are used. A list longer than 26 ids shows its first 25 and a "more"
 * text button at the end of the last row. setUserList removes and rebuilds every child on each
 * call.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.DrawableResourceIds;
import com.zalsabex.R;
import com.veltenex.util.ConfigLimits;
import com.veltenex.util.ResourceUtils;
import com.veltenex.prefs.GifUtils;
import com.ixtefen.android.widget.BTextView;

import java.util.ArrayList;
import java.util.List;

public class BBMentionUserGridView extends LinearLayout
{
	public BBMentionUserGridView(Context context)
	{
		super(context);
	}

	public BBMentionUserGridView(Context context, AttributeSet attrset)
	{
    	super(context, attrset);
    }
	/**
	 * Replaced by the caller's list in setUserList. That list must not be null, since its size is
	 * read at once.
	 */
	private List<Integer> userList = new ArrayList<Integer>();
	/**
	 * Read from resources once, when the class is initialised.
	 */
	public static final String moreText = ResourceUtils.getString(R.string.label_more);
	public void setUserList(final List<Integer> userList2)
	{
		userList = userList2;
		this.removeAllViews();
		final int size = userList.size();
		
    	List<Integer> list;
    	boolean showWrap = false;
    	int sizeToShow = size;
    	final int MAX_ROW = 3;
    	final int MAX_COL = 9;
    	
    	// Three rows of nine give 27 cells. Up to 26 ids are all shown; beyond that, 25 are shown
    	// and the more button follows them. Example: 30 ids give 25 avatars in rows of 9, 9 and 7,
    	// then the button.
    	if (size > MAX_ROW * MAX_COL - 1)
    	{
    		//display wrap button
    		sizeToShow = MAX_ROW * MAX_COL - 2;
    		showWrap = true;
    		
    	}
    	
    	// subList is a view backed by the caller's list, not a copy.
    	list = userList.subList(0, sizeToShow);
    	
    	int playerColumns = MAX_COL;
		
    	// Ceiling division: 25 ids give 24 / 9 + 1 = 3 rows, and 9 ids give 1. An empty list still
    	// gives 1, so one empty row is added.
    	int playerRowCount = (list.size() - 1) / playerColumns + 1;
		int padding = ConfigLimits.limit3;
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, 
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// This single params object is shared by every avatar in every row.
		params.gravity = Gravity.TOP;
		params.topMargin = padding;
		params.bottomMargin = padding;
		params.rightMargin = padding;
		
		for(int i = 0; i < playerRowCount; i++) {

			LinearLayout rowLayout = new LinearLayout(getContext());
			rowLayout.setGravity(Gravity.LEFT);
			rowLayout.setOrientation(HORIZONTAL);
			
			// The literal 9 equals MAX_COL, so i * 9 + j is the index of the cell in row i, column
			// j.
			for(int j = 0; j < playerColumns && (i * 9 + j) < list.size(); j++) {
				
				int userId = list.get(i * 9 + j);
				UserAvatarContainer container = new UserAvatarContainer(getContext());
				container.setUserId(userId);
				rowLayout.addView(container, params);
			}
			
	    	LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 
					LinearLayout.LayoutParams.WRAP_CONTENT);
	    	rowParams.gravity = Gravity.CENTER_HORIZONTAL;
			if (showWrap && i == playerRowCount - 1) 
			{
				TextView moreButton = new BTextView(getContext());
				LinearLayout.LayoutParams moreParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, 
						LinearLayout.LayoutParams.WRAP_CONTENT);
				moreParams.gravity = Gravity.CENTER;
				
				moreParams.topMargin = padding;
				moreParams.bottomMargin = padding;
				moreParams.rightMargin = padding;
				
				// Weight 1 lets the button take the remaining width of the last row.
				moreParams.weight = 1;
				moreButton.setGravity(Gravity.CENTER);
				moreButton.setBackgroundDrawable(ResourceUtils.getDrawable(DrawableResourceIds.zalsabex_common_buzz_transparent_bg));
				moreButton.setText(moreText);
				moreButton.setTextColor(ResourceUtils.getColor(R.color.text_highlight));
				moreButton.setCompoundDrawablesWithIntrinsicBounds(null, null, GifUtils.getRotatedDrawable(DrawableResourceIds.collapse_btn, 180), null);
				moreButton.setCompoundDrawablePadding(ConfigLimits.limit3);
				rowLayout.addView(moreButton, moreParams);
			}
			addView(rowLayout, rowParams);
		}
	}
}
