package com.zalsabex.bars.ui.widgets;

import android.content.Context;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.ui.control.BBAvatarControl;

/**
 * A small avatar of a user known to the avatar cache, shown without asking the server.
 */
public class BTBarUserAvatarMiniControl extends BBAvatarControl {

    public BTBarUserAvatarMiniControl(Context context) {
        super(context);
    }

    public void setUserInfoWithoutFetchServer(BBUserInfo userInfo) {
        setAvatarId(userInfo.getAvatar());
    }
}
