package com.zalsabex.ui.view.chat.discussion.members;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.ixtefen.android.widget.BTextView;
import com.veltenex.bean.BBDiscussionMemberInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.discussion.DiscussionHolder;
import com.veltenex.session.AvatarManager;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.util.ConfigLimits;

/**
 * The members of a discussion on its settings screen, four to a row: each one's avatar and name.
 */
public final class BTDiscussionMemberGridView extends LinearLayout {
    private static final int COLUMNS = 4;

    public BTDiscussionMemberGridView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setDiscussionInfo(DiscussionHolder discussion) {
        removeAllViews();
        LinearLayout row = null;
        for (BBDiscussionMemberInfo member : discussion.getMembers()) {
            if (row == null || row.getChildCount() == COLUMNS) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            row.addView(newCell(AvatarManager.getInstance().getUserInfo(member.getMemberid())),
                    new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // A short last row keeps its cells the width of a full row's.
        while (row != null && row.getChildCount() < COLUMNS) {
            row.addView(new LinearLayout(getContext()), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private LinearLayout newCell(BBUserInfo user) {
        LinearLayout cell = new LinearLayout(getContext());
        cell.setOrientation(VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.setPadding(ConfigLimits.limit4, ConfigLimits.limit4, ConfigLimits.limit4, ConfigLimits.limit4);
        BBAvatarControl2 avatar = new BBAvatarControl2(getContext());
        avatar.setAvatarId(user.getAvatar());
        cell.addView(avatar, new LayoutParams(ConfigLimits.limit50, ConfigLimits.limit50));
        BTextView name = new BTextView(getContext());
        name.setSingleLine();
        name.setEllipsize(TextUtils.TruncateAt.END);
        name.setGravity(Gravity.CENTER_HORIZONTAL);
        name.setText(user.getDisplayName());
        cell.addView(name, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return cell;
    }

    public void release() {
        removeAllViews();
    }
}
