package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.ui.view.profile.BTUserInfoActivity;
import com.veltenex.ui.control.BBAvatarControl;

/**
 * An invitation row: the inviting user's avatar (a tap opens his profile), his name and the
 * invitation's text.
 */
public final class BBGroupInvitationItemView extends LinearLayout implements View.OnClickListener {
    private final BBAvatarControl avatar;
    private final TextView title;
    private final TextView description;

    public BBGroupInvitationItemView(Context context) {
        super(context);
        avatar = new BBAvatarControl(context);
        avatar.setOnClickListener(this);
        addView(avatar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        title = new TextView(context);
        description = new TextView(context);
        texts.addView(title);
        texts.addView(description);
        addView(texts);
    }

    /** The row as a group chat (chat type 3) shows it; it looks the same. */
    public BBGroupInvitationItemView(Context context, int chatType) {
        this(context);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setDescription(String text) {
        description.setText(text);
    }

    public void setAvatarId(long avatarId) {
        avatar.setAvatarId(avatarId);
    }

    public void setInnerUser(Integer userId) {
        avatar.setTag(userId);
    }

    @Override
    public void onClick(View v) {
        BTUserInfoActivity.start(v.getContext(), ((Integer) v.getTag()).intValue());
    }
}
