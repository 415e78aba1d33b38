/*
 * Shows a horizontal row of small badges in a chat cell: the label for how a buddy was found and,
 * for some sources, a distance or custom place name with a pin icon. bindBuddy reads the buddy's
 * extra info from BuddyManager and appends badge views for that source. When no distance is known
 * yet, resolveTagText requests the buddy's location and registers tagListener for location
 * updates. That listener later clears the row and calls bindBuddy again, using the userId and
 * updateTime stored here. The listener is unregistered when the view leaves the window.
 */
package com.zalsabex.ui.view.chat.cell.view.tag;

import LocalApp.AuthCache.LocalChatUpdateMsgInfo;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalsabex.R;
import com.zalsabex.locationservice.location.LocationService;
import com.veltenex.bean.BBExtraBuddyInfo;
import com.veltenex.model.RequestId;
import com.veltenex.event.ActionHandler;
import com.veltenex.session.BuddyManager;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.util.ConfigLimits;
import com.veltenex.util.ProfileUtils;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.TimeUtil;
import com.ixtefen.android.widget.BTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class BBChatTagContainer extends LinearLayout {

	/**
	 * Static, so one padding value is shared by every container.
	 */
	private static int basePadding = ConfigLimits.paddingSmall;
	private int iconSize = ConfigLimits.iconSize;
	private int itemHeight = ConfigLimits.spacing*4;
	
	private ViewGroup.LayoutParams layoutParams;
	private int gravity;
	private int margin;
	
	/**
	 * contextRef, userId and updateTime are written by the constructor and by bindBuddy, and read
	 * by TagContainerListener to rebind after a location update.
	 */
	WeakReference<Context> contextRef;
	int userId;
	int updateTime;
	
	ActionHandler tagListener = new TagContainerListener(this);
	
	public BBChatTagContainer(Context context, int gravity, ViewGroup.LayoutParams layoutParams, int margin) {
		super(context);
		this.gravity = gravity;
		this.layoutParams = layoutParams;
		this.margin = margin;
		contextRef = new WeakReference<Context>(context);
		
		this.setOrientation(LinearLayout.HORIZONTAL);
		this.setGravity(this.gravity);
		
		// Used when the builder supplies no layout params: full width, wrap-content height, and a
		// small top margin.
		if(this.layoutParams==null) {
			this.layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			((LinearLayout.LayoutParams)this.layoutParams).setMargins(0, ConfigLimits.paddingSmall, 0, 0);
		}
		
		this.setLayoutParams(this.layoutParams);
	}
	
	/**
	 * Plain text badge. The right margin set on its params keeps a gap before the next badge in
	 * the row.
	 */
	private void addTagView(String text, Context context) {
		BTextView tagview = new BTextView(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, itemHeight);
		tagview.setPadding(basePadding*2, basePadding, basePadding*2, basePadding);
		params.setMargins(0, 0, margin, 0);
		tagview.setText(text);
		tagview.setTextSize(10);
		tagview.setGravity(Gravity.CENTER);
		tagview.setTextColor(ResourceUtils.getColor(R.color.zalsabex_common_white_bg));
		tagview.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.zalsabex_chat_update_item_bg));
		this.addView(tagview, params);
	}
	private void addIconTagView(String text, Context context, int drawId) {
		RelativeLayout rootView = new RelativeLayout(context);
		LinearLayout.LayoutParams rootViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, itemHeight);
		rootView.setPadding(basePadding*2, basePadding, basePadding*2, basePadding);
		rootViewParams.setMargins(0, 0, margin, 0);
		rootView.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.zalsabex_chat_update_item_bg));
		BTextView tagTextview = new BTextView(context);
		RelativeLayout.LayoutParams tagTextViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		tagTextViewParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		// RIGHT_OF resolves through the icon's id, which is set further down; the icon is added to
		// rootView first.
		tagTextViewParams.addRule(RelativeLayout.RIGHT_OF, R.id.chatview_tag_icon);
		tagTextview.setText(text);
		tagTextview.setTextSize(10);
		tagTextview.setTextColor(ResourceUtils.getColor(R.color.zalsabex_common_white_bg));
		
		ImageView tagIconView = new ImageView(context);
		RelativeLayout.LayoutParams tagIconViewParams = new RelativeLayout.LayoutParams(iconSize,iconSize); 
		tagIconViewParams.addRule(RelativeLayout.ALIGN_LEFT, RelativeLayout.TRUE);
		tagIconViewParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		tagIconViewParams.setMargins(0,0,ConfigLimits.paddingSmall,0);
		tagIconView.setAdjustViewBounds(true);
		tagIconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		tagIconView.setImageResource(drawId);
		tagIconView.setId(R.id.chatview_tag_icon);
		
		rootView.addView(tagIconView, tagIconViewParams);
		rootView.addView(tagTextview, tagTextViewParams);
		this.addView(rootView, rootViewParams);
	}
	
	/**
	 * Appends views without clearing first, except for source 8, so a second call duplicates the
	 * badges; the listener therefore removes all views before calling it again. If there is no
	 * extra info, nothing changes and the stored userId and updateTime stay as they were.
	 */
	public final void bindBuddy(int id, Context context, int updateTime) {
		
		BuddyManager buddyManager = BuddyManager.getInstance();
		
		BBExtraBuddyInfo buddyExtra = buddyManager.getExtraBuddyInfo(id);
		if(buddyExtra==null) {
			return;
		}
		int source = buddyExtra.getSource();
		this.userId = buddyExtra.getUserId();
		this.updateTime = updateTime;
		
		switch(source) {
		// Sources 2, 6 and 11 show the source label, plus a distance badge only when a text
		// resolves.
		case 2:
		case 6:
		case 11:
			addTagView(ResourceUtils.getString(buddyManager.getSourceLabel(source)), context);
			String text = resolveTagText(buddyExtra);
			if(!TextUtils.isEmpty(text)) {
				addIconTagView(text, context, R.drawable.distance_icon_white);
			}
			break;
		case 9:
			addTagView(ResourceUtils.getString(buddyManager.getSourceLabel(source)), context);
			String dist_flip_text = resolveTagText(buddyExtra);
			if(!TextUtils.isEmpty(dist_flip_text)) {
				// The time is appended only when updateTime differs from the default generate time
				// and formats to a non-empty string; otherwise the distance text is shown alone.
				if (updateTime != LocalChatUpdateMsgInfo.DEFAULT_GENERATETIME) {
					String time = TimeUtil.formatTime(updateTime);
					if (!TextUtils.isEmpty(time)) {
						dist_flip_text = ResourceUtils.getFormattedString(R.string.label_chat_dist_flip_time_formatter, dist_flip_text, time);
					}
				}
				addIconTagView(dist_flip_text, context, R.drawable.distance_icon_white);
			}
			break;
		// Source 8 shows no badges at all and clears any existing ones.
		case 8:
			this.removeAllViews();
			break;
		default:
			addTagView(ResourceUtils.getString(buddyManager.getSourceLabel(source)), context);
		}
	}
	
	/**
	 * Returns the custom location name when one exists, otherwise the formatted distance. A
	 * negative distance counts as unknown: the method returns null (so no badge is shown), sends a
	 * location request for this user, and registers tagListener only if the request was accepted.
	 * For example, a distance of -1 gives null plus a request, while 0 gives a formatted distance.
	 */
	private String resolveTagText(BBExtraBuddyInfo extraBuddyInfo) {
		String text = null;
		
		if(extraBuddyInfo!=null) {
			String customLocationName = LocationService.getInstance().getCustomLocationName(extraBuddyInfo.getUserId());
			if(!TextUtils.isEmpty(customLocationName)) {
				text = customLocationName;
			} else {
				float distance = extraBuddyInfo.getDistance();
				if(distance<0) {
					int userId = extraBuddyInfo.getUserId();
					ArrayList l = new ArrayList<Integer>();
					l.add(userId);
					ProtocolRequests.getInstance();
					if (ProtocolRequests.requestLocation(l, new RequestId())) {
						ChatSessionManager.getInstance().events.locationUpdated().register(tagListener);
					}
				} else {
			        text = ProfileUtils.formatDistance(distance); 
				}
			}
		}
		return text;
	}
	
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Stops location events from reaching a view that is no longer shown.
		ChatSessionManager.getInstance().events.locationUpdated().unregister(tagListener);
	}

}
