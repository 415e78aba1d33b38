/*
 * Shows and edits the black-list grid in a screen that can close itself, with a minus button for
 * removing users and a plus button that opens contact selection. The selection result for request
 * code 1041 goes to BuddySelectionResultCallback. Save returns the grid's ids through
 * BlackListDoneClickListener. While notifications are installed, a blacklist fetch is started and
 * its arrival is handled by BlackListArrivalListener on the network bus.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.content.Context;

import com.zalsabex.R;
import com.veltenex.event.EventBusType;
import com.veltenex.event.MainThreadListener;
import com.veltenex.model.RequestId;
import com.veltenex.p.buddy.BuddyCache;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.BBUserGridView;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class BTBlackListUserView extends BBBaseCloseActionView {
	
	/**
	 * Set in onViewInit; null until then, which is why setMembers checks it.
	 */
	BBUserGridView blackListGrid;
	/**
	 * Id of the blacklist fetch started in onInstallBBNotification, or null if no fetch was
	 * started.
	 */
	RequestId blackListTask;
	
	public BTBlackListUserView(Context context) {
		super(context);
	}

	@Override
	public void onViewInit() {
		
		super.onViewInit();
		
		setCaption(ResourceUtils.getString(R.string.label_black_list));
		blackListGrid = (BBUserGridView) findViewById(R.id.blacklist_members);
		// Shows the minus button so entries can be removed from the grid directly.
		blackListGrid.setShowMinusButton(true);
		registerActivityForResultCallback(1041, new BuddySelectionResultCallback(this));
		blackListGrid.setPlusBtnOnClick(new SelectContactsClickListener(this));
		ViewUtils.setOnClick(this, R.id.btn_save, new BlackListDoneClickListener(this));
	}	
	
	@Override
	protected int _getContentViewId() {
		return R.layout.bt_privacy_blacklist;
	}
	
	/**
	 * Copies the list before giving it to the grid, so later changes to the caller's list do not
	 * reach the grid. Calls made before onViewInit are dropped because the grid is still null.
	 */
	public void setMembers(List<Integer> list) {
		if (blackListGrid != null)
			blackListGrid.setUserList(new ArrayList<Integer>(list));
	}

	@Override
	public void onInstallBBNotification() {
		super.onInstallBBNotification();
		// Registered before the fetch below; the matching unregister in onFreeBBNotification uses
		// the same key, listener and bus.
		register("account_bind_blacklist_arrival", blackListListener, EventBusType.NETWORK_BUS);

		BuddyCache.getInstance();
		// A non-null id means a fetch was started, so a progress indicator is shown until the
		// arrival event on the network bus. Asked for once the listener is registered, so a fast
		// answer is not missed.
		blackListTask = BuddyCache.fetchBlacklist();
		if (blackListTask != null) {
			_displayOp("", true);
		}
	}
	
	@Override
	public void onFreeBBNotification() {
		super.onFreeBBNotification();
		unregister("account_bind_blacklist_arrival", blackListListener, EventBusType.NETWORK_BUS);
	}
	
	private MainThreadListener blackListListener = new BlackListArrivalListener(this);

}
