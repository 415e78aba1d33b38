/*
 * Builds the icon-badge row in a RelativeLayout: a 50 dp image pinned to one side and a vertically
 * centered title beside it. A badge and a new-item icon share the same spot, pinned to the
 * opposite side. Under the Persian locale the sides are mirrored (image right, badge left);
 * otherwise the image is on the left and the badge on the right. IconBadgeCellHost writes into
 * avatarView, titleView, badgeView and newIcon in onBindData and chooses which of the badge and
 * the new icon is visible.
 */
package com.zalsabex.ui.view.contact.cell;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalsabex.R;
import com.veltenex.chat.ScreenDensity;
import com.veltenex.session.LocaleHelper;
import com.veltenex.ui.control.BBBadgeView;
import com.veltenex.util.ResourceUtils;
import com.ixtefen.android.widget.BTextView;

final class IconBadgeCellView extends BTContactBaseItemUIView {

    ImageView avatarView;

    BTextView titleView;

    BBBadgeView badgeView;
    
    ImageView newIcon;
    
    final IconBadgeCellHost host;
    
    IconBadgeCellView(IconBadgeCellHost host,
            Context context) {
        super(context);
        this.host = host;
    }

    @Override
    protected final View createContentView(Context context) {
    	// The two branches build the same widgets; only the ALIGN_PARENT sides, the LEFT_OF or
    	// RIGHT_OF rule and the avatar's margin side differ.
    	if (LocaleHelper.isPersianLocale()) {
        	final RelativeLayout l = new RelativeLayout(context);
	    	{
	    		// The root gets large side margins and medium top and bottom margins, the same in
	    		// both branches.
	    		final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
	    				LinearLayout.LayoutParams.WRAP_CONTENT);
	    		params.setMargins(paddingLarge, paddingMedium,
	    				paddingLarge, paddingMedium);
	    		l.setLayoutParams(params);
	    	}
	
	    	avatarView = new ImageView(context);
	    	// The title's LEFT_OF rule refers to this id; without it the title would have no
	    	// anchor.
	    	avatarView.setId(R.id.avatarID);
	    	final int avatarSize = ScreenDensity.getInstance().dpToPx(50);
	    	final RelativeLayout.LayoutParams avatarParams = new RelativeLayout.LayoutParams(
	    			avatarSize, avatarSize);
	    	avatarParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	    	avatarParams.leftMargin = paddingLarge;
	    	l.addView(avatarView, avatarParams);
	
	    	titleView = new BTextView(context);
	    	titleView.setId(R.id.nameID);
	    	final RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(
	    			RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	    	// The title is placed beside the avatar on its left and centered vertically in the
	    	// row.
	    	nameParams.addRule(RelativeLayout.LEFT_OF, R.id.avatarID);
	    	nameParams.addRule(RelativeLayout.CENTER_VERTICAL);
	    	titleView.setTextAppearance(context, R.style.buddyitem_title);
	    	l.addView(titleView, nameParams);
	
	    	badgeView = new BBBadgeView(context);
	    	// 10 matches the threshold at which IconBadgeCellHost switches the badge text to
	    	// "10+".
	    	badgeView.setMaxNumber(10);
	    	final RelativeLayout.LayoutParams badgeParams = new RelativeLayout.LayoutParams(
	    			RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	    	badgeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
	    	badgeParams.addRule(RelativeLayout.CENTER_VERTICAL);
	    	// Minimum width of two medium paddings keeps short badges, such as a single digit,
	    	// from shrinking below that width.
	    	badgeParams.setMargins(paddingSmall, 0, 0, 0);
	    	badgeView.setMinWidth(paddingMedium * 2);
	    	l.addView(badgeView, badgeParams);
	    	
	    	newIcon = new ImageView(context);
	    	newIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.icon_new_small));
	    	// newIcon reuses badgeParams, so it occupies exactly the badge's spot. The host never
	    	// shows both, because a count of -1 hides the badge.
	    	l.addView(newIcon, badgeParams);
	    	
	        return l;
    	} else {
        	final RelativeLayout l = new RelativeLayout(context);
	    	{
	    		final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
	    				LinearLayout.LayoutParams.WRAP_CONTENT);
	    		params.setMargins(paddingLarge, paddingMedium,
	    				paddingLarge, paddingMedium);
	    		l.setLayoutParams(params);
	    	}
	
	    	avatarView = new ImageView(context);
	    	avatarView.setId(R.id.avatarID);
	    	final int avatarSize = ScreenDensity.getInstance().dpToPx(50);
	    	final RelativeLayout.LayoutParams avatarParams = new RelativeLayout.LayoutParams(
	    			avatarSize, avatarSize);
	    	// Mirror of the Persian branch: avatar pinned to the left, with its margin on the
	    	// right toward the title.
	    	avatarParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
	    	avatarParams.rightMargin = paddingLarge;
	    	l.addView(avatarView, avatarParams);
	
	    	titleView = new BTextView(context);
	    	titleView.setId(R.id.nameID);
	    	final RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(
	    			RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	    	// The title starts right of the avatar, using the id set above as its anchor.
	    	nameParams.addRule(RelativeLayout.RIGHT_OF, R.id.avatarID);
	    	nameParams.addRule(RelativeLayout.CENTER_VERTICAL);
	    	titleView.setTextAppearance(context, R.style.buddyitem_title);
	    	l.addView(titleView, nameParams);
	
	    	badgeView = new BBBadgeView(context);
	    	badgeView.setMaxNumber(10);
	    	final RelativeLayout.LayoutParams badgeParams = new RelativeLayout.LayoutParams(
	    			RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	    	// The badge and the new icon share the right edge, opposite the avatar.
	    	badgeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	    	badgeParams.addRule(RelativeLayout.CENTER_VERTICAL);
	    	badgeParams.setMargins(paddingSmall, 0, 0, 0);
	    	badgeView.setMinWidth(paddingMedium * 2);
	    	l.addView(badgeView, badgeParams);
	    	
	    	newIcon = new ImageView(context);
	    	newIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.icon_new_small));
	    	l.addView(newIcon, badgeParams);
	    	
	        return l;
    	}
    }

}
