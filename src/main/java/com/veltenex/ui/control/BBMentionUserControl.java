/*
 * Lists mentioned users as a comma-separated line of names, each a clickable span coloured by a
 * ForegroundColorSpan. setMentionUserIds looks every id up in the user database and builds the
 * text. It then ensures a LinkMovementMethod is set, so the spans receive taps.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.orm.main.UserDatabaseManager;
import com.ixtefen.android.widget.BTextView;

import java.util.List;

public class BBMentionUserControl extends BTextView
{

	private List<Integer> mentionUserIds;
	public BBMentionUserControl(Context context) {
		this(context, null);
	}

	public BBMentionUserControl(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BBMentionUserControl(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
	}
	public void setMentionUserIds(List<Integer> mentionUserIds2)
	{
		// Cleared first, so names from an earlier list never remain. A null or empty list then
		// hides the view and leaves mentionUserIds unchanged.
		this.setText("");
		if(mentionUserIds2 == null || mentionUserIds2.size() == 0){
			this.setVisibility(View.GONE);
			return;
		}
		
		this.mentionUserIds = mentionUserIds2;
		String seperator = "";
		for(int userId : mentionUserIds) {
			BBUserInfo info = UserDatabaseManager.getNotificationManager().getUserById(userId);
			// Ids with no user record are skipped, and the separator is set only after a name has
			// been added. Example: ids [1, 2, 3] with no record for 2 give "Name1, Name3". If no
			// id resolves, the view is still shown with empty text.
			if (info != null)
			{
	    		String text = info.getDisplayName();
	    		MentionUserClickListener listener = new MentionUserClickListener(this, userId);
	    		
	    		final SpannableString spannable = new SpannableString(text);
	    		ClickListenerSpan span = new ClickListenerSpan(listener);
	    		// The click span covers the whole name, and its listener carries this name's user
	    		// id.
	    		spannable.setSpan(span, 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
	    		spannable.setSpan(new ForegroundColorSpan(0xff35b5c8), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	    		
	    		append(seperator);
	    		append(spannable);
	    		
	    		seperator = ", ";
			}
		}
		
		//Adding while keeping the original movement method
		final MovementMethod movementMethod = getMovementMethod();
	    // ClickableSpans only receive taps under a LinkMovementMethod. An existing one is kept,
	    // and none is set when links are not clickable.
	    if (movementMethod == null || !(movementMethod instanceof LinkMovementMethod))
	    {
	        if (getLinksClickable())
	        {
	            setMovementMethod(LinkMovementMethod.getInstance());
	        }
	    }
	    this.setVisibility(View.VISIBLE);
	}
	
}
