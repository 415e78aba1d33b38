/*
 * Marker row for unread messages: it creates a BBUnreadMessageItemUIView, accepts only views of
 * that class for reuse, and uses view type 19.
 */
package com.zalsabex.ui.view.chat.cell.update;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.item.ChatCell;
import com.zalsabex.ui.view.chat.cell.view.BBUnreadMessageItemUIView;

public class UnreadMessageCell extends ChatCell {

    /**
     * Nothing to bind, since the view holds no per-message data.
     */
    @Override
    public void onBindData(View targetView) {
    }

    @Override
    public View createUI(Context context) {
        return new BBUnreadMessageItemUIView(context);
    }

    @Override
    public boolean isRightView(View targetView) {
        return (targetView instanceof BBUnreadMessageItemUIView);
    }

    @Override
    public int getItemViewType() {
        return 19;
    }
}
