package com.zalsabex.ui.view.settings.privacy;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.ui.base.EditSuccessCallback;

/**
 * The contacts picked ("member_list", the grid's members included) become the grid's members.
 */
final class BuddySelectionResultCallback implements EditSuccessCallback {
    private final BTBlackListUserView view;

    BuddySelectionResultCallback(BTBlackListUserView view) {
        this.view = view;
    }

    @Override
    public final void run(int resultCode, Object data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            view.setMembers(((Intent) data).getIntegerArrayListExtra("member_list"));
        }
    }
}
