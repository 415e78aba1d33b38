/*
 * Caches the views of one list row that shows two members side by side, so recycled rows skip
 * findViewById.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.view.View;

import com.veltenex.ui.control.BBAvatarControl2;
import com.ixtefen.android.widget.BTextView;

final class MemberPairViewHolder {
    View firstContainer;
    View secondContainer;
    BBAvatarControl2 firstAvatar;
    BBAvatarControl2 secondAvatar;
    BTextView firstLocationTime;
    BTextView secondLocationTime;
    BTextView firstName;
    BTextView secondName;
}
