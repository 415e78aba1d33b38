/*
 * Holds the views of one request row: name, message, source text, avatar, accept and decline
 * buttons and a text action button. bindViews looks each one up by id in the row view and caps the
 * source text width relative to the screen width.
 */
package com.zalsabex.ui.view.buddy.add.relate;

import android.view.View;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.ui.base.BaseViewHolder;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.util.BTButtonTextView;
import com.veltenex.ui.util.BTButtonView;
import com.veltenex.util.ConfigLimits;
import com.veltenex.util.ResourceUtils;

public final class ItemViewHolder extends BaseViewHolder
{
    public TextView nameView;
    public TextView messageView;
    public TextView sourceView;

    public BBAvatarControl2 avatarView;

    public BTButtonView acceptButton;
    public BTButtonView declineButton;
    public BTButtonTextView actionTextButton;

    public int position;

    @Override
    protected final void bindViews(View itemView)
    {
        nameView = (TextView) itemView.findViewById(R.id.buddyitem_name);
        messageView = (TextView) itemView.findViewById(R.id.buddyitem_message);
        sourceView = (TextView) itemView.findViewById(R.id.buddyitem_source);
        // The cap is the screen width minus 26 times ConfigLimits.limit10; for example a
        // 1080-pixel screen with a limit of 4 gives 1080 - 104 = 976 pixels.
        int sourceMaxWidth = ResourceUtils.getScreenWidth() - ConfigLimits.limit10 * 26;
        sourceView.setMaxWidth(sourceMaxWidth);

        avatarView = (BBAvatarControl2) itemView.findViewById(R.id.buddyitem_avatar);
        acceptButton = (BTButtonView) itemView.findViewById(R.id.action_btn);
        declineButton = (BTButtonView) itemView.findViewById(R.id.action_btn_decline);
        actionTextButton = (BTButtonTextView) itemView.findViewById(R.id.action_text_btn);
        // The position is reset to 0 each time the views are bound.
        position = 0;
    }
}
