/*
 * Measures a voice file that is available locally. If the row still shows the same item and its
 * length is still unset, it stores the length in seconds, saves the item and updates the label.
 */
package com.zalsabex.ui.view.buzz.cell;

import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.SettingsManager;
import com.veltenex.util.StringUtil;

final class BBDLVoiceLengthTask implements Runnable {
    final BBDLVoiceItemView owner;
    final String fileId;
    private final Object boundItem;

    BBDLVoiceLengthTask(BBDLVoiceItemView owner, String fileId) {
        this.owner = owner;
        // Captured now so that run can tell whether the row was rebound to another item in the
        // meantime.
        this.boundItem = owner.dailyItem;
        this.fileId = fileId;
    }

    @Override
    public final void run() {
        String localPath = SettingsManager.getInstance().getLocalPath(this.fileId);
        int localDurationInMs = StringUtil.getDurationInMs(localPath);
        // Integer division truncates: 2500 ms gives 2 s, and anything under 1000 ms gives 0, so
        // nothing is saved.
        int localDuration = (localDurationInMs / 1000);
        if (localDuration > 0 && this.owner.dailyItem == this.boundItem && this.owner.dailyItem.getVoiceLength() == 0) {
            this.owner.dailyItem.setVoiceLength(localDuration);
            
            UserDatabaseManager.getConfigManager().saveItem(owner.dailyItem);
            this.owner.voiceView.setVoiceLengthText(localDuration);
        }
    }
}
