package com.zalsabex.ui.view.buzz.detail;

import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.SettingsManager;
import com.veltenex.util.StringUtil;

/**
 * The post's voice note is on the device: its length is read from the file and kept.
 */
final class VoiceLengthCallback implements Runnable {
    final BTBuzzDetailView view;
    final String fileId;

    VoiceLengthCallback(BTBuzzDetailView view, String fileId) {
        this.view = view;
        this.fileId = fileId;
    }

    @Override
    public final void run() {
        int length = StringUtil.getDurationMs(SettingsManager.getInstance().getLocalPath(fileId)) / 1000;
        if (length > 0 && view.itemInfo.getVoiceLength() == 0) {
            view.itemInfo.setVoiceLength(length);
            UserDatabaseManager.getConfigManager().saveItem(view.itemInfo);
            view.voiceNoteView.setVoiceLengthText(length);
        }
    }
}
