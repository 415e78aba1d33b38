/*
 * Handles acks on the DEFAULT bus by matching each ack's request id, compared as decimal strings,
 * against the view's blacklist and last-seen task ids. The progress indicator is hidden only after
 * both blacklist tasks are cleared. An error is then reported if fewer requests succeeded than
 * were counted as pending. Example: with 2 pending, a successful unban ack makes completed 1 and
 * waits; a failed ban ack then clears the last task, and 1 ≠ 2 shows the error.
 */
package com.zalsabex.ui.view.settings.privacy;

import com.zalsabex.R;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.event.bus.network.AckEvent;
import com.veltenex.session.AvatarManager;
import com.veltenex.session.MyInfoManager;
import com.veltenex.p.buddy.BuddyCache;
import com.veltenex.prefs.ToastManager;
import com.veltenex.util.ResourceUtils;

final class PrivacyResponseListener extends MainThreadListener {
    PrivacyResponseListener(BTSettingPrivacyView view) {
        this.view = view;
    }

    public final void onEvent(Event2 event) {
        boolean flag = true;
     
        	if(event==null){                
                return;
            }
        	AckEvent ackEvent = (AckEvent) event;
        	
        	if(ackEvent.isSuccess())
            {
        		if (view.blacklistAddTask != null && ackEvent.mRequestId.toDecimalString().equals(view.blacklistAddTask.toDecimalString()))
                {
                    // The ids sent with unbanUsers are removed from the snapshot, and the snapshot
                    // becomes the cached blacklist.
                    view.members.removeAll(view.membersToAdd);
                    BuddyCache.getInstance().setBlacklist(view.members);
                    view.blacklistAddTask = null;
                    view.completedRequestCount++;
                    // Waits while the other task is still in flight; only the last ack hides the
                    // indicator and runs the count check.
                    if(view.blacklistRemoveTask == null){
                    	view._hideOp();
                    	if(view.completedRequestCount != view.pendingRequestCount){
                        	ToastManager.showToast(ResourceUtils.getString(R.string.hud_error_network));
                    	}
                   }
                }
        		else if (view.blacklistRemoveTask != null && ackEvent.mRequestId.toDecimalString().equals(view.blacklistRemoveTask.toDecimalString()))
                {
                    // The new ids collected in membersToRemove are added to the snapshot and
                    // written back to the cache.
                    view.members.addAll(view.membersToRemove);
                    BuddyCache.getInstance().setBlacklist(view.members);
                    view.blacklistRemoveTask = null;
                    view.completedRequestCount++;
                    if(view.blacklistAddTask == null){
                    	view._hideOp();
                    	if(view.completedRequestCount != view.pendingRequestCount){
                        	ToastManager.showToast(ResourceUtils.getString(R.string.hud_error_network));
                    	}
                   }
                    
                }
                else if (view.lastSeenTask != null && ackEvent.mRequestId.toDecimalString().equals(view.lastSeenTask.toDecimalString()))
                {
                    view.timeoutTimer.cancel();
                    // The user info is looked up by MyInfoManager's user id, while
                    // isLastSeenHidden reads the entry for AppConfig.counter.
                    BBUserInfo bbuserinfo = AvatarManager.getInstance().getUserInfo(MyInfoManager.getInstance().getUserIdValue());
                    // Passes false to setLastSeenState when the cached state currently reads
                    // DISABLED, and true otherwise.
                    if(BTSettingPrivacyView.isLastSeenHidden())
                        flag = false;
                    bbuserinfo.setLastSeenState(flag);
                    AvatarManager.getInstance().saveUserInfo(bbuserinfo);
                    view._hideOp();
                    ToastManager.showToastResource(R.string.label_configuration_saved);
                }
            } else
        {
            // Failures clear the task without counting it as completed, so the final check reports
            // the error. A failed last-seen ack is not handled here and is left to the timeout
            // timer.
            if (view.blacklistAddTask != null && ackEvent.mRequestId.toDecimalString().equals(view.blacklistAddTask.toDecimalString()))
            {
                view.blacklistAddTask = null;
                if(view.blacklistRemoveTask == null){
                	view._hideOp();
                	if(view.completedRequestCount != view.pendingRequestCount){
                    	ToastManager.showToast(ResourceUtils.getString(R.string.hud_error_network));
                	}
               }
            } else
            if (view.blacklistRemoveTask != null && ackEvent.mRequestId.toDecimalString().equals(view.blacklistRemoveTask.toDecimalString()))
            {
                view.blacklistRemoveTask = null;
                if(view.blacklistAddTask == null){
                	view._hideOp();
                	if(view.completedRequestCount != view.pendingRequestCount){
                    	ToastManager.showToast(ResourceUtils.getString(R.string.hud_error_network));
                	}
               }
            }
        }
      
    }

    private final BTSettingPrivacyView view;
}
