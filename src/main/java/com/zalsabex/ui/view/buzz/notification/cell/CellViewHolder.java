/*
 * Holds the child views of one notification row. They are looked up once in
 * NotificationCell.createUI and stored as the view's tag, so onBindData can refill them without
 * searching again.
 */
package com.zalsabex.ui.view.buzz.notification.cell;

import android.widget.ImageView;
import android.widget.TextView;

import com.zalsabex.bars.beetalkapi.BTBarThreadExternalImageView;
import com.zalsabex.buzz.ui.post.BBBuzzTimeLineImageView;
import com.veltenex.ui.control.BBUserAvatarControl;
import com.veltenex.ui.control.BTEmojiTextView;

final class CellViewHolder {
    TextView userNameView;
    BBBuzzTimeLineImageView photoView;
    BTEmojiTextView messageView;
    BBUserAvatarControl avatarView;
    TextView timeView;
    BTEmojiTextView titleView;
    ImageView likeIconView;
    /**
     * Shows link and forum share previews for item types 5 and 8.
     */
    BTBarThreadExternalImageView barImageView;
}
