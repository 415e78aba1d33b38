/*
 * Row for a voice note. bind takes the first media entry's file id and shows it with the stored
 * length. When that length is 0, it loads the file and passes a BBDLVoiceLengthTask to compute the
 * length.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.content.Context;

import java.util.NoSuchElementException;

import com.zalsabex.R;
import com.zalsabex.ui.view.buzz.control.BBVoiceNoteView;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.session.SettingsManager;
import com.veltenex.util.Logger;

final class BBDLVoiceItemView extends BBDLBaseDailyItemView {
    BBVoiceNoteView voiceView = (BBVoiceNoteView)findViewById(R.id.dl_voice);

    public BBDLVoiceItemView(Context context, int viewType) {
        super(context, viewType);
    }

    @Override
    public final void bind() {
        super.bind();

        BBDailyMediaInfo info = null;
        try {
            // An empty media list throws NoSuchElementException; in both caught cases the
            // exception is logged and bind returns before the voice view is reset.
            info = dailyItem.getReadonlyMediaList().iterator().next();
        } catch (IllegalStateException | NoSuchElementException e) {
            Logger.logException(e);
            return;
        }

        this.voiceView.reset();

        String fileId = info.getFileId();
        this.voiceView.setVoiceInfo(fileId, dailyItem.getVoiceLength());
        // A stored length of 0 means the length has not been measured yet.
        if (dailyItem.getVoiceLength() == 0) {
            SettingsManager.getInstance().loadVoiceFile(fileId, new BBDLVoiceLengthTask(this, fileId));
        }
    }
}
