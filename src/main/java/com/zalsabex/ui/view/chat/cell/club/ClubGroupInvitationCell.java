/*
 * Binds a group-invitation row in a club chat: the description comes from the invitation info, and
 * the title, avatar and inner user come from the inviter's cached user info. When that cached info
 * is not a valid version, it asks AvatarManager for fresh data and hands over a refresh task that
 * rebinds later. The row is kept in rowView and tagged with the user id, so the task can tell
 * whether a reused row still belongs to this invitation. Long press goes to this cell, whose menu
 * holds item 0.
 */
package com.zalsabex.ui.view.chat.cell.club;

import android.content.Context;
import android.view.View;

import com.zalsabex.club.data.BBGroupInvitationItemInfo;
import com.zalsabex.ui.view.chat.cell.item.ChatCell;
import com.zalsabex.ui.view.chat.cell.view.BBGroupInvitationItemView;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.cache.ChatItem;
import com.veltenex.model.info.ItemInfo;
import com.veltenex.session.AvatarManager;

public class ClubGroupInvitationCell extends ChatCell {

    /**
     * Last view bound. It is set in onBindData before any refresh request and is read by
     * bindUserInfo and by the refresh task.
     */
    BBGroupInvitationItemView rowView;

    @Override
    protected int _getViewResId() {
        return 0;
    }

    @Override
    public int getItemViewType() {
        return 30;
    }

    @Override
    public View createUI(Context context) {
        return new BBGroupInvitationItemView(context);
    }

    @Override
    protected final ItemInfo createInfo() {
        return new BBGroupInvitationItemInfo((ChatItem) this.m_data);
    }

    @Override
    public void onBindData(View targetView) {
        super.onBindData(targetView);
        targetView.setOnLongClickListener(this);
        this.rowView = (BBGroupInvitationItemView) targetView;
        BBGroupInvitationItemInfo invitation = ((BBGroupInvitationItemInfo) this.itemInfo);
        BBUserInfo user = AvatarManager.getInstance().getUserInfo(invitation.getUserId());
        this.rowView.setDescription(invitation.getDescription());
        // The tag must be set before the request below, since the refresh task compares it with
        // the user id to decide whether to rebind.
        this.rowView.setTag(invitation.getUserId());
        if (!user.isValidVersion()) {
            AvatarManager.getInstance().requestUserInfo(invitation.getUserId(), new ClubGroupInvitationRefreshTask(this, invitation));
        }
        // Binds the cached info at once even when it is stale, so the row shows something until
        // the refresh task runs.
        this.bindUserInfo(user);
    }

    /**
     * Shared by the first bind and the refresh task. It writes into rowView, so it needs
     * onBindData to have run first.
     */
    void bindUserInfo(BBUserInfo info) {
        this.rowView.setTitle(info.getDisplayName());
        this.rowView.setAvatarId(info.getAvatar());
        this.rowView.setInnerUser(info.getUserId());
    }

    @Override
    protected final void handleEvent(Object obj) {
        // The event object is expected to be an Integer menu item id; any other type fails the
        // cast.
        this.actionBarMenu.onMenuItemClick((Integer) obj);
    }

    @Override
    protected final void registerEvents() {
        this.actionBarMenu.addMenuItems(0);
    }

    @Override
    public boolean isRightView(View targetView) {
        return (targetView instanceof BBGroupInvitationItemView);
    }
}
