/*
 * Turns the black list returned by the editor into one unban request and one ban request, and
 * resets the shared counters and task ids on the view before sending. It compares the returned ids
 * with a snapshot of BuddyCache's blacklist. The ids sent and the request ids are kept on the view
 * so that PrivacyResponseListener can apply them to the cache when the acks arrive.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.content.Intent;

import com.zalsabex.R;
import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.model.RequestId;
import com.veltenex.p.buddy.BuddyCache;
import com.veltenex.prefs.ToastManager;
import com.veltenex.ui.base.EditSuccessCallback;
import com.veltenex.util.ResourceUtils;

import java.util.ArrayList;
import java.util.Iterator;
import android.app.Activity;

/**
 * Converts the edited black list into server requests. A result other than RESULT_OK does nothing.
 * Otherwise obj must be the Intent carrying "black_listed".
 */
final class BlackListResultCallback implements EditSuccessCallback {
    BlackListResultCallback(BTSettingPrivacyView view) {
        this.view = view;
    }

    public final void run(int resultCode, Object obj) {
        if (resultCode != Activity.RESULT_OK) {

        } else {
            // May be null; in that case no ids are collected and no ban request is sent.
            ArrayList<Integer> arraylist = ((Intent)obj).getIntegerArrayListExtra("black_listed");
            // Resets all shared state, so a previous round's leftover values cannot affect this
            // round's final count check.
            view.hasPendingRequests = false;
            view.membersToAdd = new ArrayList<Integer>();
            view.membersToRemove = new ArrayList<Integer>();
            view.members = new ArrayList<Integer>(BuddyCache.getInstance().getBlacklist());
            view.pendingRequestCount = 0;
            view.completedRequestCount = 0;
            // membersToAdd collects ids that are in the cached blacklist but missing from the
            // returned list. Example: cache [1,2,3], returned [2,3,4] gives membersToAdd [1].
            Iterator<Integer> iterator = view.members.iterator();
            do {
                if (!iterator.hasNext())
                    break;
                Integer integer = iterator.next();
                if (arraylist != null && !arraylist.contains(integer))
                    view.membersToAdd.add(integer);
            } while (true);
            if (arraylist != null) {
                // membersToRemove collects returned ids not yet in the cache. With the same
                // example it becomes [4].
                Iterator<Integer> iterator1 = arraylist.iterator();
                do {
                    if (!iterator1.hasNext())
                        break;
                    Integer integer1 = iterator1.next();
                    if (!view.members.contains(integer1))
                        view.membersToRemove.add(integer1);
                } while (true);
            }
            if (view.membersToAdd.size() > 0) {
                view.blacklistAddTask = new RequestId();
                // Counted even if the send returns -1, so the final count check reports it; its task
                // is cleared then. hasPendingRequests only becomes true if at least one send did not
                // return -1.
                view.pendingRequestCount++;
                ProtocolRequests.getInstance();
                // unbanUsers is sent with membersToAdd; -1 is taken as a failed send.
                if(ProtocolRequests.unbanUsers(view.blacklistAddTask, view.membersToAdd)!=-1)
                	view.hasPendingRequests = true;
                else
                	view.blacklistAddTask = null;
            }
            // The ban request carries the whole returned list, not only the new ids. It is sent
            // whenever that list is non-empty.
            if (arraylist != null && arraylist.size() > 0) {
                view.blacklistRemoveTask = new RequestId();
                view.pendingRequestCount++;
                ProtocolRequests.getInstance();
                if(ProtocolRequests.banUsers(view.blacklistRemoveTask, arraylist)!=-1)
                	view.hasPendingRequests = true;
                else
                	view.blacklistRemoveTask = null;
            }
            // If neither send succeeded, no ack will arrive, so an error toast is shown right away
            // instead of the progress indicator.
            if (view.hasPendingRequests)
                view._displayOp(ResourceUtils.getString(R.string.label_please_wait), true);
            else
                ToastManager.showToast(ResourceUtils.getString(R.string.hud_error_network));
        }
    }

    private final BTSettingPrivacyView view;
}
