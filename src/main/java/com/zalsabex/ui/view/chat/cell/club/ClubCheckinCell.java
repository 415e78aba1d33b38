/*
 * Shows a club check-in notice as an update-text row. The text says either that the current user
 * checked in or that another named member did, using the check-in background and white text.
 * Tapping the row opens the check-in list for this message's id. Data goes in through setData,
 * which calls setMessage to store the message and its id before any bind.
 */
package com.zalsabex.ui.view.chat.cell.club;

import android.view.View;

import com.zalsabex.R;
import com.zalsabex.ui.view.chat.cell.update.UpdateTextCell;
import com.zalsabex.ui.view.chat.cell.view.BBUpdateTextItemUIView;
import com.veltenex.cache.ChatItem;
import com.veltenex.session.MyInfoManager;
import com.veltenex.util.ResourceUtils;

public class ClubCheckinCell extends UpdateTextCell {

    /**
     * Message id narrowed to int by setMessage, and read by the click listener at the moment the
     * row is tapped.
     */
    int checkinId;

    @Override
    public void setData(Object data) {
        setMessage((ChatItem) data);
    }

    @Override
    protected final String getText() {
        // Built on the first call and kept in the inherited text field, so later binds reuse it
        // without asking MyInfoManager again.
        if (this.text == null) {
            ChatItem item = (ChatItem) m_data;
            // The current user sees a fixed "you" label. Anyone else sees their display name, a
            // space, and the shared suffix string.
            if (MyInfoManager.getInstance().isCurrentUser(item.getUserInfo().getUserId())) {
                this.text = ResourceUtils.getString(R.string.label_club_checkin_you);
            } else {
                this.text = item.getUserInfo().getDisplayName() + " " + ResourceUtils.getString(R.string.text_club_checkin_someone);
            }
        }
        return this.text;
    }

    public final void setMessage(ChatItem message) {
        super.setData(message);
        this.checkinId = (int) message.getId();
    }

    @Override
    public void onBindData(View targetView) {
        super.onBindData(targetView);
        BBUpdateTextItemUIView view = (BBUpdateTextItemUIView) targetView;
        // A new listener is made on each bind and holds this cell, so a tap uses whatever
        // checkinId the cell holds at tap time.
        view.setTextClickListener(new ClubCheckinClickListener(this));
    }

    @Override
    protected int _getViewResId() {
        return 0;
    }

    @Override
    public int getItemViewType() {
        return 37;
    }

    @Override
    protected final int getBackgroundRes() {
        return R.drawable.bg_label_checkin_bg;
    }

    @Override
    protected final int getTextColor() {
        return ResourceUtils.getColor(R.color.zalsabex_common_white_bg);
    }
}
