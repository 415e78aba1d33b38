/*
 * Caches the text and sticker views of the row shown when no member is listed.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.veltenex.ui.control.sticker.BTStickerImageView;
import com.ixtefen.android.widget.BTextView;

final class NoMemberViewHolder {
    BTextView noMemberText;
    BTStickerImageView stickerView;
}
