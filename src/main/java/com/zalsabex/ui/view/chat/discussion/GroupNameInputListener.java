/*
 * Checks a group name typed into an edit dialog, then either rejects it with a toast and clears
 * pendingName, or passes the trimmed name to renameGroup.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.text.TextUtils;

import com.zalsabex.R;
import com.veltenex.prefs.ToastManager;
import com.veltenex.ui.control.EditCallback;
import com.veltenex.util.ResourceUtils;

final class GroupNameInputListener
        implements EditCallback
{
    final BTDiscussionConfigView configView;

    GroupNameInputListener(BTDiscussionConfigView view) {
        this.configView = view;
    }

    /**
     * Cancelling leaves pendingName and the group unchanged.
     */
    @Override
    public final void onCancel() {
    }

    @Override
    public final void onFinish(String groupName) {
        // The trimmed length is checked first: 32 or more characters is rejected, so 31 is the
        // longest accepted, and "  abc " is renamed as "abc".
        if ((groupName != null) && (groupName.trim().length() >= 32)) {
            configView.pendingName = "";
            ToastManager.showToast(ResourceUtils.getString(R.string.label_enter_group_name_limit));
        } else if ((groupName == null) || TextUtils.isEmpty(groupName.trim())) {
            configView.pendingName = "";
            ToastManager.showToast(ResourceUtils.getString(R.string.hud_club_location_name_empty));
        } else {
            BTDiscussionConfigView.renameGroup(configView, groupName.trim());
        }
    }
}
