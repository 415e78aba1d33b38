package com.veltenex.ui.control;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.ixtefen.android.widget.BTextView;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.chat.ScreenDensity;
import com.zalsabex.DrawableResourceIds;

/**
 * A user in a BBUserGridView: avatar over name, with a remove button over the avatar's corner in
 * deletion mode.
 */
public class BBUserGridItemView extends RelativeLayout {

    public static final int AVATAR_SIZE = ScreenDensity.dpToPx(60);

    private final BBAvatarControl2 avatar;
    private final BTextView name;
    private final ImageButton deleteButton;

    public BBUserGridItemView(Context context) {
        super(context);
        avatar = new BBAvatarControl2(context);
        avatar.setId(View.generateViewId());
        RelativeLayout.LayoutParams avatarParams = new RelativeLayout.LayoutParams(AVATAR_SIZE, AVATAR_SIZE);
        avatarParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        avatarParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addView(avatar, avatarParams);
        name = new BTextView(context);
        name.setSingleLine(true);
        name.setEllipsize(TextUtils.TruncateAt.END);
        name.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        nameParams.addRule(RelativeLayout.BELOW, avatar.getId());
        addView(name, nameParams);
        deleteButton = new ImageButton(context);
        deleteButton.setImageResource(DrawableResourceIds.chat_settings_remove_btn);
        deleteButton.setBackgroundDrawable(null);
        deleteButton.setVisibility(View.GONE);
        RelativeLayout.LayoutParams deleteParams = new RelativeLayout.LayoutParams(AVATAR_SIZE / 3, AVATAR_SIZE / 3);
        deleteParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        deleteParams.addRule(RelativeLayout.ALIGN_RIGHT, avatar.getId());
        addView(deleteButton, deleteParams);
    }

    public void setUserInfo(BBUserInfo info) {
        if (info != null) {
            avatar.setAvatarId(info.getAvatar());
            name.setText(info.getDisplayName());
        }
    }

    public void setDeleteMemberCallback(View.OnClickListener callback) {
        deleteButton.setOnClickListener(callback);
    }

    public void addDeleteButton() {
        deleteButton.setVisibility(View.VISIBLE);
    }

    public void removeDeleteButton() {
        deleteButton.setVisibility(View.GONE);
    }
}
