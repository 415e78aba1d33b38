/*
 * Opens a one-to-one chat from a contact popup. On click, it marks the contact read through the
 * controller, dismisses the popup, and starts the chat activity from the host view's activity with
 * the contact id widened to long.
 */
package com.zalsabex.ui.view.contact;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.chat.BTChatActivity;
import com.veltenex.ui.base.BasePopupHolder;

final class ContactChatClickListener implements View.OnClickListener {
	
	final ContactController controller;
	final BasePopupHolder popup;
	final int contactId;
	
	ContactChatClickListener(ContactController controller, int contactId, BasePopupHolder popup) {
		super();
		this.controller = controller;
		this.contactId = contactId;
		this.popup = popup;
	}


	@Override
    public void onClick(View v) {
    	ContactController.markRead(controller, contactId);
    	this.popup.dismiss();
    	
        BTChatActivity.startChat((Context) controller._getHostView().getActivity(), (long) contactId);
    }
}
