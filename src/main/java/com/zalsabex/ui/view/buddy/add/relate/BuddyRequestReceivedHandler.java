package com.zalsabex.ui.view.buddy.add.relate;

import com.zalsabex.R;
import com.zalsabex.features.PopupManager;
import com.zalsabex.ui.view.popup.RejectRequestHintPopup;
import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.util.ResourceUtils;

final class BuddyRequestReceivedHandler extends MainThreadListener{
    final BTBuddyRelateView owner;

    BuddyRequestReceivedHandler(BTBuddyRelateView owner){this.owner = owner;}

    public final void onEvent(Event2 event){
        if (event != null){
            // data must be an Integer user id. It is stored first because DeleteConfirmListener
            // reads it after the popup closes.
            this.owner.deleteUserId = (Integer)event.data;
            boolean showRejectHint = PopupManager.getInstance()._getBoolean("show_reject_friend_request_hint", true);
            if (showRejectHint){
                // One popup is reused across events. Its listener and labels are set again each
                // time.
                if (this.owner.confirmPopup == null)
                    this.owner.confirmPopup = new RejectRequestHintPopup(this.owner.getContext());

                this.owner.confirmPopup.setListener(this.owner.confirmCallback);
                this.owner.confirmPopup.setCancelButtonTextString(ResourceUtils.getString(R.string.bt_cancel).toUpperCase());
                this.owner.confirmPopup.setConfirmButtonTextString(ResourceUtils.getString(R.string.bt_yes).toUpperCase());
                this.owner.confirmPopup.show(owner);
            }
            else{
                // With the hint turned off, the request is deleted at once without asking.
                UserDatabaseManager.getInstance().sessionManager.resetByUserId(owner.deleteUserId);
                owner.listManager.reload();
            }
        }

    }
}
