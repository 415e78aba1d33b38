/*
 * On a tap of the sticker check-in item, passes 1 to the chat view's removeMessage and then starts
 * the sticker picker from its activity.
 */
package com.zalsabex.ui.view.club;

import android.view.View;

import com.veltenex.ui.gallery.sticker.BBPickStickerActivity;

final class StickerMenuClickListener implements View.OnClickListener {
    final StickerMenuItem item;

    StickerMenuClickListener(StickerMenuItem stickerMenuItem) {
        item = stickerMenuItem;
    }

    @Override
    public final void onClick(View view) {
        item.chatView.removeMessage(1);
        BBPickStickerActivity.start(item.chatView.getActivity());
    }
}
