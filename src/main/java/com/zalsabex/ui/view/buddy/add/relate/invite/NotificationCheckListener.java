package com.zalsabex.ui.view.buddy.add.relate.invite;

import android.widget.CompoundButton;

import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;

final class NotificationCheckListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        Event2 event = new Event2();
        event.data = Boolean.valueOf(checked);
        EventBus2.post("change_buddy_notification_setting", event, EventBusType.NETWORK_BUS);
    }
}
