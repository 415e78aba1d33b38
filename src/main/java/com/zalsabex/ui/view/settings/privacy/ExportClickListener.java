package com.zalsabex.ui.view.settings.privacy;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.loop.MainLoop;
import com.veltenex.p.buddy.BuddyCache;
import com.veltenex.prefs.ToastManager;
import com.veltenex.session.AvatarManager;
import com.veltenex.util.ChatExporter;

/**
 * Exports the chat history with every buddy into the backup folder, one file a buddy, off the UI
 * thread; a progress indicator stays up until it is done.
 */
final class ExportClickListener implements View.OnClickListener {
    ExportClickListener(BTSettingPrivacyView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        view._displayOp("", false);
        BackgroundExecutor.getInstance().execute(new Runnable() {
            public void run() {
                for (Integer buddyId : BuddyCache.getInstance().getBuddyIdList()) {
                    ChatExporter.exportBuddyChat(buddyId, AvatarManager.getInstance().getUserInfo(buddyId).getDisplayName());
                }
                MainLoop.getInstance().post(new Runnable() {
                    public void run() {
                        view._hideOp();
                        ToastManager.showToastResource(R.string.label_configuration_saved);
                    }
                });
            }
        });
    }

    private final BTSettingPrivacyView view;
}
