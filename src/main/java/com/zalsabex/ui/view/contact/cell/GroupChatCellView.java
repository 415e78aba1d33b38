/*
 * Builds the row view for a group chat entry: a group avatar, a single-line ellipsized name and a
 * decline button that starts hidden, all in a horizontal LinearLayout. When LocaleHelper reports a
 * Persian locale, the children are added in reverse order, so the avatar sits at the right end and
 * the name is right-aligned. RecentChatCellHost creates this view. In onBindData it fills nameView
 * and avatar, sets the decline button's listener, and applies its decline flag through
 * setDeclineVisible. When the view leaves the window, the menu host inherited from the base view
 * is emptied and hidden.
 */
package com.zalsabex.ui.view.contact.cell;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.veltenex.chat.ScreenDensity;
import com.veltenex.session.LocaleHelper;
import com.veltenex.ui.control.BBGroupAvatarControl;
import com.veltenex.ui.util.BTButtonView;
import com.ixtefen.android.widget.BTextView;

final class GroupChatCellView extends BTContactBaseItemUIView {
	/**
	 * Assigned only in createContentView and null before it runs; RecentChatCellHost sets the
	 * group id on it when binding.
	 */
	BBGroupAvatarControl avatar;

    BTextView nameView;
    
    /**
     * Starts GONE and is shown only through setDeclineVisible; RecentChatCellHost replaces its
     * click listener on every bind.
     */
    BTButtonView declineButton;
    
    final RecentChatCellHost host;
    
    GroupChatCellView(RecentChatCellHost host, Context context) {
    	super(context);
    	this.host = host;
    }

    @Override
    protected final View createContentView(Context context) {
    	// The Persian branch adds decline, name, avatar so the row reads right to left; the other
    	// branch adds avatar, name, decline. The widgets are configured the same way in both
    	// branches, apart from margin side and name gravity.
    	if (LocaleHelper.isPersianLocale()) {
	    	final LinearLayout l = new LinearLayout(context);
	    	{
	    		// Outer margins are large at the sides and medium at top and bottom, the same in
	    		// both branches.
	    		final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	            params.setMargins(paddingLarge, paddingMedium, paddingLarge, paddingMedium);
	            l.setLayoutParams(params);
	    	}
	
	    	avatar = new BBGroupAvatarControl(context);
	    	final LinearLayout.LayoutParams avatarParams;
	    	{
	    		// 50 dp square avatar, converted to pixels for the current screen density.
	    		final int avatarSize = ScreenDensity.getInstance().dpToPx(50);
	    		avatarParams = new LinearLayout.LayoutParams(avatarSize, avatarSize);
	    		// The left margin separates the avatar from the name, which lies to its left in
	    		// this order.
	    		avatarParams.leftMargin = paddingLarge;
	    		
	    	}
	    	
	    	nameView = new BTextView(context);
	    	nameView.setSingleLine();
	    	nameView.setEllipsize(TextUtils.TruncateAt.END);
	
	    	// Zero-sized weight share: WRAP_CONTENT with weight 1 lets the name take the width
	    	// left over by the avatar and button, so a long name is cut with an ellipsis.
	    	final LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
	        nameParams.weight = 1;
	        nameView.setTextAppearance(context, R.style.buddyitem_title);
	        // Right gravity keeps the title against the avatar, which is added last and so sits at
	        // the right end.
	        nameView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
	        
	        declineButton = new BTButtonView(context);
	        declineButton.setImageResource(R.drawable.icon_decline);
	        declineButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
	        // GONE rather than INVISIBLE, so a hidden button takes no width and the weighted name
	        // grows into that space.
	        declineButton.setVisibility(View.GONE);
	        l.addView(declineButton);
	        l.addView(nameView, nameParams);
	        l.addView(avatar, avatarParams);
	    	
	    	return l;
    	} else {
	    	final LinearLayout l = new LinearLayout(context);
	    	{
	    		final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	            params.setMargins(paddingLarge, paddingMedium, paddingLarge, paddingMedium);
	            l.setLayoutParams(params);
	    	}
	
	    	avatar = new BBGroupAvatarControl(context);
	    	final LinearLayout.LayoutParams avatarParams;
	    	{
	    		final int avatarSize = ScreenDensity.getInstance().dpToPx(50);
	    		avatarParams = new LinearLayout.LayoutParams(avatarSize, avatarSize);
	    		// The right margin separates the avatar from the name added after it.
	    		avatarParams.rightMargin =paddingLarge;
	    		
	    	}
	    	l.addView(avatar, avatarParams);
	    	
	    	nameView = new BTextView(context);
	    	nameView.setSingleLine();
	    	nameView.setEllipsize(TextUtils.TruncateAt.END);
	
	    	final LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
	        nameParams.weight = 1;
	        nameView.setTextAppearance(context, R.style.buddyitem_title);
	        nameView.setGravity(Gravity.CENTER_VERTICAL);
	        l.addView(nameView, nameParams);
	        
	        declineButton = new BTButtonView(context);
	        declineButton.setImageResource(R.drawable.icon_decline);
	        declineButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
	        declineButton.setVisibility(View.GONE);
	        l.addView(declineButton);
	        
	    	return l;
    	}
    }
    
    /**
     * Needs createContentView to have run first, because declineButton is null until then.
     */
    public final void setDeclineVisible(boolean v) {
    	declineButton.setVisibility(v ? View.VISIBLE : View.GONE);
    }

    @Override
    protected final void onDetachedFromWindow() {
    	super.onDetachedFromWindow();
		getMenuHost().removeAllViews();
		getMenuHost().setVisibility(View.GONE);
    }
    
}
