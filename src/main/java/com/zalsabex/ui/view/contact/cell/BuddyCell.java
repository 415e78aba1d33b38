/*
 * Binds a buddy's profile data into a BuddyItemView row and handles taps, an inline action menu
 * and a popup menu. onBindData binds at once. When the buddy info version is stale, it also
 * requests user info and rebinds through bindDetails if the view still carries this cell under its
 * R.id.menuID tag. The mode field picks the tap behaviour and whether a distance is shown. Inline
 * menu items carry Integer codes that menuCallback handles; popup menu codes come back through
 * MenuCell into onMenuAction.
 */
package com.zalsabex.ui.view.contact.cell;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.util.Pair;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalsabex.R;
import com.zalsabex.locationservice.location.LocationService;
import com.zalsabex.ui.view.chat.BTChatActivity;
import com.zalsabex.ui.view.contact.model.BuddyItem;
import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.bean.BBUserInfo.CLUB_STATE;
import com.veltenex.config2.AppConfig;
import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.loop.MainLoop;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.AvatarManager;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.prefs.ToastManager;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.ui.control.menu.BTInlineMenuView;
import com.veltenex.ui.control.menu.InlineMenuCallback;
import com.veltenex.util.Logger;
import com.veltenex.util.ProfileUtils;
import com.veltenex.util.ResourceUtils;

public class BuddyCell extends MenuCell {
	/**
	 * When true, bindDetails gives the row the new-buddy background instead of the normal cell
	 * background.
	 */
	public boolean newBuddy = false;

	@Override
	public void onReuse(View view) {
		// A recycled view may still hold another cell's inline menu and background, so both are
		// cleared here. bindDetails then sets the background again.
		super.onReuse(view);
		((BuddyItemView) view).getMenuHost().removeAllViews();
		((BuddyItemView) view).getMenuHost().setVisibility(View.GONE);
		((BuddyItemView) view).setBackgroundDrawable(null);
	}

	@Override
	public boolean isRightView(View view) {
		return view instanceof BuddyItemView;
	}

	/**
	 * Only compared within this class. A value of 2 shows the distance label, 0 or 1 makes a tap
	 * open the profile, and any other value opens a chat.
	 */
	private int mode;

	final 	public void setMode(int mode)
	{
		this.mode = mode;
	}

	@Override
	public View createUI(Context context) {
		return new BuddyItemView(this, context);
	}

	@Override
	public int getItemViewType() {
		return 0;
	}

	@Override
	public void onBindData(final View view) {
		BBBuddyIdInfo info = ((BuddyItem) getData()).getBuddyIdInfo();
		// With a stale version, the avatar is requested and the row rebound when it arrives, if the
		// view still shows this cell. The current data is still bound at once below.
		view.setTag(R.id.menuID, this);
		if (!info.isValidVersion()) {
			AvatarManager.getInstance().requestUserInfo(info.getUserId(), new Runnable() {

				@Override
				public final void run() {
					// Identity comparison with the tag set in onBindData. It drops the late
					// callback when the recycled view has been bound to another cell.
					if (view.getTag(R.id.menuID) == BuddyCell.this) {
						bindDetails(view);
					}
				}
			});
		}

		bindDetails(view);
	}

	/**
	 * Reads everything from the bound BuddyItem and the AvatarManager cache. It holds no other
	 * state, so it can run again when the avatar request finishes.
	 */
	private void bindDetails(final View view) {
		BuddyItemView buddyView = (BuddyItemView) view;
		BuddyItem item = (BuddyItem) getData();
		BBBuddyIdInfo info = item.getBuddyIdInfo();
		buddyView.nameLabel.setText(info.getDisplayName());
		buddyView.avatar.setAvatarId(AvatarManager.getInstance().getUserInfo(info.getUserId()).getAvatar());

		String signature = info.getUserInfo().getSignature();
		// Null and empty signatures both hide the label so it takes no space.
		if (signature == null || signature.isEmpty()) {
			buddyView.signatureLabel.setVisibility(View.GONE);
		}
		else {
			buddyView.signatureLabel.setVisibility(View.VISIBLE);
			buddyView.signatureLabel.setText(signature);
		}

		int gender = info.getUserInfo().getGender();
		Drawable genderSmallIcon = ProfileUtils.getSmallGenderIcon(gender);
		// The gender badge appears only when ProfileUtils has a small icon for this gender value.
		// It then shows the age as text, or no text when the computed age is 0 or less.
		if (genderSmallIcon != null) {
			buddyView.genderLabel.setCompoundDrawablesWithIntrinsicBounds(genderSmallIcon, null, null, null);
			buddyView.genderLabel.setBackgroundDrawable(ProfileUtils.getGenderIcon(gender));
			buddyView.genderLabel.setVisibility(View.VISIBLE);

			// Cleared first so a recycled label never keeps the previous buddy's age.
			buddyView.genderLabel.setText("");
			{
				int age = ProfileUtils.getAgeFromBirthday(info.getUserInfo().getBirthday());
				if (age > 0)
				{
					buddyView.genderLabel.setText(String.valueOf(age));
				}
			}
		}
		else
			buddyView.genderLabel.setVisibility(View.GONE);

		buddyView.clubIcon.setVisibility((info.getUserInfo().getClubState() == CLUB_STATE.HAS_CLUB) ? View.VISIBLE : View.GONE);
		// The forum icon also depends on the global AppConfig.uploadEnabled flag, not only on the
		// user.
		buddyView.forumIcon.setVisibility((info.getUserInfo().isUserJointAForum() && AppConfig.uploadEnabled) ? View.VISIBLE : View.GONE);
		buddyView.buzzIcon.setVisibility((info.getUserInfo().isPublicBuzzAvailable()) ? View.VISIBLE : View.GONE);

		if (newBuddy) {
			view.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.zalsabex_contact_newbuddy_background));
		} else {
			view.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.zalsabex_list_cell_bg));
		}

		// Outside mode 2 the label is blanked rather than hidden.
		if (this.mode != 2) {
			buddyView.distanceLabel.setText("");
		}
		else {
			// Geo info comes from the daily circle version manager. With none stored, the label is
			// left empty.
			BBUserGeoInfo geoInfo = UserDatabaseManager.getInstance().dailyCircleVersionManager.getGeoInfo(info.getUserId());
			if (geoInfo == null) {
				buddyView.distanceLabel.setText("");
			}
			else {
				double distance = geoInfo.getDistance();
				String distanceShortHand;
				// The bands are checked from the top. 1500 uses the extra-long format and 3.2 the
				// long format. 0.25 uses the short format with 0.25 * 1000 = 250, and exactly 1
				// also takes the short format, as 1000. Only a value of 0 or less falls through to
				// building the text from coordinates.
				if (distance >= 1000) {
					distanceShortHand = String.format(ResourceUtils.getString(R.string.label_location_extra_long_distance_shorthand), distance);
				} else if (distance > 1) {
					distanceShortHand = String.format(ResourceUtils.getString(R.string.label_location_long_distance_shorthand), distance);
				} else if (distance > 0) {
					distanceShortHand = String.format(ResourceUtils.getString(R.string.label_location_short_distance_shorthand), distance * 1000);
				} else if (LocationService.getInstance().getLastLocation() != null) {
					Location buddyLocation = new Location("buddy");
					buddyLocation.setLongitude(geoInfo.getLongitude());
					buddyLocation.setLatitude(geoInfo.getLatitude());
					distanceShortHand = LocationService.getInstance().getDistanceText(buddyLocation);
				} else {
					// Reached when there is neither a positive stored distance nor a device
					// location.
					distanceShortHand = "-" ;
				}
				buddyView.distanceLabel.setText("" + distanceShortHand);
			}
		}
	}

	@Override
	public void onClick(Context context) {
		BBBuddyIdInfo info = ((BuddyItem) getData()).getBuddyIdInfo();
		int userId = info.getUserId();
		if(mode == 0 || mode == 1)
		{
			ChatSessionManager.getInstance().getProfileOpener().fire(userId);
		}
		else
		{
			BTChatActivity.start(context, userId);
		}
	}

	@Override
	public final void showMenu(View anchorView, Context context) {
		// anchorView must be a BuddyItemView. Any earlier menu is removed first, so repeated calls
		// never stack menus.
		RelativeLayout menuHost = ((BuddyItemView) anchorView).getMenuHost();
		menuHost.removeAllViews();
		{
			// build the menu
			BTInlineMenuView menu = new BTInlineMenuView(context);
			menu.setId(R.id.menuID);

			menu.setCallback(menuCallback);
			{
				// These Integer codes are what menuCallback switches on: 2 is call, 1 is message
				// and 3 is profile. The items are displayed in the order call, message, profile.
				menu.addItem(ResourceUtils.getString(R.string.bt_call_free), R.drawable.drawer_call_icon, Integer.valueOf(2));
				menu.addItem(ResourceUtils.getString(R.string.bt_message), R.drawable.drawer_message_icon, Integer.valueOf(1));
				menu.addItem(ResourceUtils.getString(R.string.bt_profile), R.drawable.drawer_info_icon, Integer.valueOf(3));
			}
			menu.build();

			// store the menu into container
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			lp.addRule(RelativeLayout.CENTER_IN_PARENT);
			menu.setOrientation(LinearLayout.HORIZONTAL);
			menuHost.addView(menu, lp);
		}

		// The host fades in with the alpha_in animation as it becomes visible.
		menuHost.setAnimation(AnimationUtils.loadAnimation(menuHost.getContext(), R.anim.alpha_in));
		menuHost.setVisibility(View.VISIBLE);
	}

	@Override
	public final void hideMenu(View anchorView) {
		RelativeLayout menuHost = ((BuddyItemView) anchorView).getMenuHost();
		menuHost.setAnimation(AnimationUtils.loadAnimation(menuHost.getContext(), R.anim.alpha_out));
		menuHost.setVisibility(View.GONE);
		menuHost.removeAllViews();
		// The host is hidden and emptied at once. The delayed task receives this cell and the same
		// host 400 ms later.
		MainLoop.getInstance().postDelayed(new ClearMenuAnimationTask(this, menuHost), 400);
	}

	/**
	 * Looks up the user id from the bound data on each click. The action must be one of the
	 * Integer codes added in showMenu; anything else is only logged.
	 */
	private InlineMenuCallback menuCallback = new InlineMenuCallback() {

		@Override
		public final void onItemClick(Object action) {
			int cmd = (Integer) action;

			BBBuddyIdInfo info = ((BuddyItem) getData()).getBuddyIdInfo();

			int userId = info.getUserId();

			Logger.debug("clicked %d user id %d", cmd, userId);

			switch (cmd) {
			case 1:
				ChatSessionManager.getInstance().getMessageOpener().fire(userId);
				break;

			case 2:
				ChatSessionManager.getInstance().getCallHandler().fire(userId);
				break;

			case 3:
				ChatSessionManager.getInstance().getProfileOpener().fire(userId);
				break;

			default:
				Logger.error("Unexpected option %d code", cmd);
				break;
			}
		}
	};


	@Override
	protected final void buildMenu(PopupMenu menu) {
		// Online buddies get a profile entry under code 2, and every other item type gets a delete
		// entry under code 1. Both entries use the menu_delete icon.
		BuddyItem info = (BuddyItem) getData();
		if(info.getItemType().equals("online_buddy_i"))
		{
			menu.addItemWithIcon(R.string.label_web_view_profile, R.drawable.menu_delete, Integer.valueOf(2));
		}
		else
		{
			menu.addItemWithIcon(R.string.label_delete, R.drawable.menu_delete, Integer.valueOf(1));			
		}
	}

	@Override
	protected final void onMenuAction(int action) {
		BuddyItem info = (BuddyItem) getData();
		int userId = info.getBuddyIdInfo().getUserId();
		switch (action) {
		case 1:
			// A user id of 0 skips the action entirely.
			if(userId != 0) {
				// The action handler is notified only when deleteBuddy reports success. Otherwise
				// only the network toast is shown.
				boolean isDeleteOK = ProtocolRequests.getInstance().deleteBuddy(userId);
				if (isDeleteOK == false) {
					//Toast:please check your network connection
					ToastManager.showToast(ResourceUtils.getString(R.string.text_please_check_network_connection));
				} else {
					ChatSessionManager.getInstance().getActionHandler().fire(new Pair<Integer,Object>(action, info));
				}
			}
			break;
		case 2:
			if(userId != 0)
			{
				// The code and the whole item are passed to the action handler as a Pair.
				ChatSessionManager.getInstance().getActionHandler().fire(new Pair<Integer,Object>(action, info));				
			}
			break;
		default:
			Logger.error("Invalid option - BTRecentChatViewHost");
			break;
		}
	}

}
