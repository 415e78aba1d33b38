package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import android.widget.ImageView;
import android.widget.TextView;

import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.BBTrimmedTextView;

/**
 * The views of one look-around user row, kept on the row under TAG_LIST_ITEM_A.
 */
final class UserItemViewHolder
{
    BBAvatarControl2 avatar;
    TextView signature;
    BBTrimmedTextView username;
    TextView distance;
    TextView genderText;
    ImageView clubIcon;
    ImageView forumIcon;
    ImageView likeIcon;
    ImageView buzzIcon;

    UserItemViewHolder()
    {
    }
}
