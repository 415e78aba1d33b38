/*
 * Popup box shown after a like, placing the other user's avatar next to the current user's. The
 * constructor wires one of two button sets depending on isLike and shows whatever avatar
 * AvatarManager already has. When isValidVersion is false, it requests fresh info with an
 * AvatarRefreshTask, which updates the avatar later if the popup is still showing. showPopup,
 * setLocation and dismissPopup all act on the same view and BasePopupHolder.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.zalsabex.Layout2;
import com.zalsabex.R;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.session.AvatarManager;
import com.veltenex.session.MyInfoManager;
import com.veltenex.ui.base.BasePopupHolder;
import com.veltenex.util.ViewUtils;

public final class LikeConfirmBox {
    private BasePopupHolder popup;
    protected View view;
    /**
     * Read by LikeConfirmMessageListener to open a chat with this user.
     */
    int userId;

    public LikeConfirmBox(Context context, int userId, boolean isLike) {
        this.view = LayoutInflater.from(context).inflate(Layout2.bb_new_buddy_like_confirm_box, null);
        this.userId = userId;
        // When isLike is true, only OK is kept. When it is false, OK is hidden and Continue and
        // Message remain; both dismiss the box, and Message also starts a chat.
        if (isLike) {
            ViewUtils.setVisibility(this.view, R.id.bt_flip_message, View.GONE);
            ViewUtils.setVisibility(this.view, R.id.bt_flip_continue, View.GONE);
            ViewUtils.setOnClickListener(this.view, R.id.like_popup_btn_ok, new LikeConfirmOkListener(this));
        } else {
            ViewUtils.setVisibility(this.view, R.id.like_popup_btn_ok, View.GONE);
            ViewUtils.setOnClickListener(this.view, R.id.bt_flip_continue, new LikeConfirmContinueListener(this));
            ViewUtils.setOnClickListener(this.view, R.id.bt_flip_message, new LikeConfirmMessageListener(this));
        }
        BBAvatarControl2 avatarControl = (BBAvatarControl2) this.view.findViewById(R.id.avatar_icon1);
        BBAvatarControl2 myAvatarControl = (BBAvatarControl2) this.view.findViewById(R.id.avatar_icon2);
        BBUserInfo userInfo = AvatarManager.getInstance().getUserInfo(this.userId);
        // Created before the refresh request because AvatarRefreshTask holds this popup and checks
        // isShowing on it.
        this.popup = new BasePopupHolder(this.view, false);
        // A version above zero shows the known avatar now. The request below still runs if
        // isValidVersion is false.
        if (userInfo.getVersion() > 0) {
            avatarControl.setAvatarId(userInfo.getAvatar());
        }
        if (!userInfo.isValidVersion()) {
            AvatarManager.getInstance().requestUserInfo(this.userId, new AvatarRefreshTask(avatarControl, this.userId, this.popup));
        }
        myAvatarControl.setAvatarId(MyInfoManager.getInstance().getAvatar());
    }

    public final void showPopup(View view) {
        this.popup.show(view);
    }

    public final void setLocation(String location) {
        // A null or empty location hides the whole location panel.
        if (TextUtils.isEmpty(location)) {
            ViewUtils.setVisibility(this.view, R.id.location_panel, View.GONE);
            return;
        }
        ViewUtils.setVisibility(this.view, R.id.location_panel, View.VISIBLE);
        ViewUtils.setText(this.view, R.id.location_text, location);
    }

    public final void dismissPopup() {
        if (this.popup.isShowing()) {
            this.popup.dismiss();
        }
    }
}
