package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalsabex.ui.view.profile.BTUserInfoActivity;
import com.veltenex.session.AvatarManager;
import com.veltenex.session.bridge.ChatBridge;

/**
 * A user's avatar, looked up by his id. A tap opens his profile, or with the BUZZ show mode his
 * Buzz timeline.
 */
public class BBUserAvatarControl extends BBAvatarControl implements View.OnClickListener {
    private int userId;
    private ActionType showMode = ActionType.USER_INFO;

    public BBUserAvatarControl(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public BBUserAvatarControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setUserId(int userId) {
        this.userId = userId;
        setAvatarId(AvatarManager.getInstance().getUserInfo(userId).getAvatar());
    }

    public void setShowMode(ActionType showMode) {
        this.showMode = showMode;
    }

    @Override
    public void onClick(View view) {
        switch (ActionSwitchMap.typeOrdinals[showMode.ordinal()]) {
            case 1:
                ChatBridge.getInstance().avatarClickEvent().fire(Integer.valueOf(userId));
                break;
            case 2:
                BTUserInfoActivity.start(getContext(), userId);
                break;
            default:
                break;
        }
    }
}
