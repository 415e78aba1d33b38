package com.zalsabex.ui.view.profile;

import android.content.Context;
import android.view.View;

import com.zalsabex.R;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.p.buddy.BuddyCache;
import com.veltenex.session.AvatarManager;
import com.veltenex.session.MyInfoManager;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.ViewUtils;

/**
 * A user's profile: name and signature, asked of the server when the stored one is out of date,
 * and a button sending a friend request to a user who is not a buddy yet.
 */
public class BTUserInfoView extends BBBaseCloseActionView {

    final int userId;
    final int source;

    public BTUserInfoView(Context context, int userId, int source) {
        super(context);
        this.userId = userId;
        this.source = source;
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_profile;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        setCaption(ResourceUtils.getString(R.string.bt_profile));
        ViewUtils.setOnClickListener(this, R.id.btn_add_friends, new AddBuddyClickListener(this));
        showUser();
        if (AvatarManager.getInstance().needsRefresh(userId)) {
            AvatarManager.getInstance().requestUserInfo(userId, new UserInfoRefreshTask(this));
        }
    }

    final void showUser() {
        BBUserInfo user = AvatarManager.getInstance().getUserInfo(userId);
        ViewUtils.setText(this, R.id.nick_name, user.getDisplayName());
        ViewUtils.setText(this, R.id.profile_signature_content, user.getSignature());
        boolean stranger = !BuddyCache.getInstance().isBuddy(userId) && !MyInfoManager.getInstance().isCurrentUser(userId);
        ViewUtils.setVisibility(this, R.id.btn_add_friends, stranger ? View.VISIBLE : View.GONE);
    }
}
