/*
 * Click listener for the decline button of a group chat row; it fires the leave-discussion event
 * carrying the group id on the UI event bus.
 */
package com.zalsabex.ui.view.contact.cell;

import android.view.View;

import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;

final class LeaveDiscussionClickListener implements View.OnClickListener {

    final long groupId;

    final GroupChatCellView view;

    LeaveDiscussionClickListener(GroupChatCellView view, long groupId) {
        super();
        this.view = view;
        this.groupId = groupId;
    }

    @Override
    public final void onClick(View v) {
        EventBus2.fire("ui_click_leave_discussion", new Event2(groupId), EventBusType.UI_BUS);
    }
}
