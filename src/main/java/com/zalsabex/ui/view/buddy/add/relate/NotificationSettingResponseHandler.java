package com.zalsabex.ui.view.buddy.add.relate;

import com.zalsabex.R;
import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.event.bus.network.AckEvent;
import com.veltenex.session.AppPrefs;
import com.veltenex.prefs.ToastManager;

final class NotificationSettingResponseHandler extends MainThreadListener
{
    final BTBuddyRelateView owner;

    NotificationSettingResponseHandler(BTBuddyRelateView owner)
    {
        this.owner = owner;
    }

    public final void onEvent(Event2 eventObj)
    {
        if (eventObj != null)
        {
            // The event is cast without a check, so only AckEvents may arrive here.
            AckEvent event = (AckEvent) eventObj;
            // Only the ack for the pending request from InvitationReceivedHandler is handled.
            if (owner.notificationRequestId != null && owner.notificationRequestId.equals(event.mRequestId))
            {
                owner._hideOp();
                if (event.isSuccess())
                {
                    // The pref is written only after the server confirms, using the value stored
                    // when the request was sent.
                    AppPrefs.getInstance()._setBoolean("new_friend_notification", owner.notificationEnabled);
                    ToastManager.showToastResource((owner.notificationEnabled ?
                            R.string.hud_invite_notification_enabled : R.string.hud_invite_notification_disabled));
                }
                else
                    ToastManager.showToastResource(R.string.hud_error_network);

                // The list is rebuilt on both success and failure, so the setting row shows the
                // current pref.
                owner.listManager.reload();
            }
        }
    }
}
