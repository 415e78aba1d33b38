package com.zalsabex.ui.view.buddy.selection;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.ui.base.EditSuccessCallback;

/**
 * A public account picked on its list is the selection's answer, as a picked buddy is.
 */
final class PublicAccountResultCallback implements EditSuccessCallback {

    final BuddySelectionController controller;

    PublicAccountResultCallback(BuddySelectionController controller) {
        this.controller = controller;
    }

    @Override
    public final void run(int resultCode, Object data) {
        if (resultCode == Activity.RESULT_OK) {
            Activity activity = controller._getHostView().getActivity();
            activity.setResult(Activity.RESULT_OK, (Intent) data);
            activity.finish();
        }
    }
}
