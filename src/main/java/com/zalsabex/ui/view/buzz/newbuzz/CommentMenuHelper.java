/*
 * Shows the menu for a comment and the confirm dialogs that follow it. showCommentMenu stores the
 * comment, then opens a fullscreen menu with copy and delete entries, all handled by one
 * CommentMenuListener. Each static confirm helper opens a centred dialog with its own message and
 * its own callback.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import android.view.View;

import com.zalsabex.R;
import com.zalsabex.buzz.orm.bean.BBDailyCommentInfo;
import com.veltenex.util.ResourceUtils;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.ConfirmDialogPopup;
import com.veltenex.ui.control.MenuItemSelectionListener;
import com.veltenex.ui.control.PopupMenu;

public final class CommentMenuHelper {
	
	/**
	 * Set by showCommentMenu; package access lets other classes in this package read it.
	 */
	BBDailyCommentInfo comment;
	
	/**
	 * Holds the callback of the dialog shown last, so it stays referenced while that dialog is
	 * open; each new dialog replaces it.
	 */
	private ConfirmBoxCallback callback;
	
	private MenuItemSelectionListener listener = new CommentMenuListener(this);
	
	private final View view;

	static void confirmDeleteComment(CommentMenuHelper helper) {
		helper.showConfirmDialog(R.string.text_confirm_delete_other_comment, new DeleteCommentConfirmCallback(helper));
	}

	static void confirmBlacklistUser(CommentMenuHelper helper) {
		helper.showConfirmDialog(R.string.text_blacklist_user, new BlacklistUserConfirmCallback(helper));
	}

	static void confirmBlacklistUsers(CommentMenuHelper helper) {
		helper.showConfirmDialog(R.string.label_blacklist_users_confirmation, new BlacklistUsersConfirmCallback(helper));
	}

	public CommentMenuHelper(View view) {
		super();
		this.view = view;
	}
	
	public final void showCommentMenu(BBDailyCommentInfo comment) {
		this.comment = comment;
		PopupMenu fsmenu = new PopupMenu(this.view.getContext());
		fsmenu.setCallback(this.listener);
		fsmenu.addItemWithIcon(
				R.string.bt_copy, 
				-999, 
				Integer.valueOf(1004));
		fsmenu.addItemWithIcon(
				R.string.bt_delete, 
				-999, 
				Integer.valueOf(1002));
		fsmenu.buildFullscreenLayout();
		fsmenu.showAt(view);
	}
	
	final void showConfirmDialog(int messageId, ConfirmBoxCallback cb) {
    	this.callback = cb;
        ConfirmDialogPopup dialog = new ConfirmDialogPopup(this.view.getContext(), ResourceUtils.getString(messageId));
        dialog.setCallback(this.callback);
        dialog.showAtCenter(view);
    }

}
