/*
 * Cell host for a group chat row backed by GroupChatCellView, with two menus: an inline two-item
 * menu shown in the row's menu host, and a popup menu from MenuCell offering delete. onBindData
 * shows the group's title and avatar, and queues a DiscussionCache refresh when the discussion
 * needs one. It also wires the decline button to fire the leave-discussion event. The
 * declineVisible flag lives on the host and is copied into the view at each bind, so
 * setDeclineVisible only shows on the next bind. Delete clears the value-4 bit of the group's own
 * option and then fires the menu action event.
 */
package com.zalsabex.ui.view.contact.cell;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalsabex.R;
import com.zalsabex.ui.view.contact.model.GroupItem;
import com.veltenex.discussion.DiscussionCache;
import com.veltenex.discussion.DiscussionHolder;
import com.veltenex.loop.MainLoop;
import com.veltenex.model.RequestId;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.ui.control.menu.BTInlineMenuView;
import com.veltenex.ui.control.menu.InlineMenuCallback;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtils;

public class RecentChatCellHost extends MenuCell {

	/**
	 * Applied to the view in onBindData; changing it does not touch views that are already bound.
	 */
	private boolean declineVisible;
	
	/**
	 * Command id of the popup delete item, matched in onMenuAction.
	 */
	private final static int DELETE_OPTION = 1;

	public final void setDeclineVisible(boolean v) {
		declineVisible = v;
	}

	public RecentChatCellHost() {
		declineVisible = false;
	}

	@Override
	public boolean isRightView(View convertView) {
		return convertView instanceof GroupChatCellView;
	}

	@Override
	public View createUI(Context context) {
		return new GroupChatCellView(this, context);
	}

	@Override
	public void onReuse(View view) {
		super.onReuse(view);
		GroupChatCellView v = (GroupChatCellView) view;
		// A recycled view must not keep another row's inline menu, so the menu host is emptied and
		// hidden.
		v.getMenuHost().removeAllViews();
		v.getMenuHost().setVisibility(View.GONE);
	}

	@Override
	public int getItemViewType() {
		return 1;
	}

	@Override
	public void onBindData(View convertView) {
		GroupChatCellView view = (GroupChatCellView) convertView;
		
		final GroupItem entry = (GroupItem) getData();
		final DiscussionHolder group = entry.getGroup();

		if (group.getDiscussion().needRefresh()) {
			// A null callback is passed, so this bind does not wait for the refresh and shows the
			// title it has now.
			DiscussionCache.getInstance().addPendingCallback(group.getDiscussion().getDiscussionId(), null);
		}
		view.nameView.setText(group.getDisplayTitle());
		view.avatar.setGroupId(group.getIdValue(), true);

        // A new listener is set on every bind, so the button targets the group the recycled view
        // now shows.
        view.declineButton.setOnClickListener(new LeaveDiscussionClickListener(view, group.getIdValue()));
		view.setDeclineVisible(declineVisible);
	}

	/**
	 * Shared by every inline menu this host builds.
	 */
	private InlineMenuCallback menuCallback = new RecentChatMenuCallback(this); 

    @Override
	public final void showMenu(View convertView, Context context) {
    	
    	final GroupChatCellView view = (GroupChatCellView) convertView;
    	
    	final RelativeLayout menuHost = view.getMenuHost();
    	
        // Emptied first so that repeated showMenu calls do not stack several menus.
        menuHost.removeAllViews();
        
        final BTInlineMenuView menuView = new BTInlineMenuView(context);
        menuView.setId(R.id.menuID);
        menuView.setCallback(menuCallback);

        // Command ids 1 and 2 identify the two inline items.
        menuView.addItem(ResourceUtils.getString(R.string.bt_message), R.drawable.drawer_message_icon, 1);
        menuView.addItem(ResourceUtils.getString(R.string.bt_group_info), R.drawable.drawer_group_icon, 2);
        menuView.build();
        
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        menuView.setOrientation(LinearLayout.HORIZONTAL);
        menuHost.addView(menuView, params);
        
        menuHost.setAnimation(AnimationUtils.loadAnimation(menuHost.getContext(), R.anim.alpha_in));
        menuHost.setVisibility(View.VISIBLE);
    }

    @Override
	public final void hideMenu(View convertView) {
        
    	GroupChatCellView view = (GroupChatCellView) convertView;
    	final RelativeLayout menuHost = view.getMenuHost();
        
        // The fade-out is attached, then the host is hidden and emptied at once;
        // ClearMenuAnimationTask removes the animation 400 ms later.
        menuHost.setAnimation(AnimationUtils.loadAnimation(menuHost.getContext(), R.anim.alpha_out));
        
        menuHost.setVisibility(View.GONE);
        menuHost.removeAllViews();
        
        MainLoop.getInstance().postDelayed(new ClearMenuAnimationTask(this, menuHost), 400);
    }

	@Override
	protected final void buildMenu(PopupMenu menu) {
		// The popup has a single item, whose id DELETE_OPTION routes to the delete case below.
		menu.addItemWithIcon(R.string.label_delete, R.drawable.menu_delete, DELETE_OPTION);
	}
	
	@Override
	protected final void onMenuAction(int cmdId) {
		final GroupItem entry = (GroupItem) getData();
		final DiscussionHolder group = entry.getGroup();
		final long groupId = entry.getGroup().getIdValue();
		
		switch (cmdId) {
			case DELETE_OPTION: {
				// Group id 0 is skipped: neither the option update nor the event happens.
				if (0 != groupId) {
					// clear option bit 4, then report the menu action

					RequestId reqId = new RequestId();
					// For example, option 13 (binary 1101) becomes 9 (1001), and an option without
					// that bit stays the same; each call uses a fresh RequestId.
					group.updateMyOption(group.getMyOption() & ~4, reqId);

					// The event carries the command id together with the whole GroupItem.
					ChatSessionManager.getInstance().menuActionEvent().fire(new Pair<Integer, Object>(cmdId, entry));
				}
			}
			break;
			// Any id other than DELETE_OPTION is only logged.
			default: {
				Logger.error("Invalid option - BTRecentChatViewHost");
			}
			break;
		}
	}

}
