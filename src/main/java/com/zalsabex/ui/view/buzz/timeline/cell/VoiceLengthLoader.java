/*
 * Fills in a missing voice clip length. It measures the clip at its local path, stores the length
 * in whole seconds on the host's item, saves the item and updates the holder's voice view.
 */
package com.zalsabex.ui.view.buzz.timeline.cell;

import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.SettingsManager;
import com.veltenex.util.StringUtil;

final class VoiceLengthLoader
implements Runnable
{
    final BBDLTimeLineBuddyItemHost host;
    final String voicePath;
    final BBDLTimeLineBuddyItemHost.BBTimeLineBuddyItemView holder;

    VoiceLengthLoader(BBDLTimeLineBuddyItemHost host, String voicePath, BBDLTimeLineBuddyItemHost.BBTimeLineBuddyItemView holder)
    {
        this.host = host;
        this.voicePath = voicePath;
        this.holder = holder;
    }

    @Override
    public final void run()
    {
        // Integer division drops the fraction, so 2500 ms gives 2, and anything under 1000 ms
        // gives 0, which stores nothing.
        int length = StringUtil.getDurationMs(SettingsManager.getInstance().getLocalPath(this.voicePath)) / 1000;
        // A length that is already recorded is never overwritten, so running the task twice saves
        // at most once.
        if (length > 0 && this.host.m_data.getVoiceLength() == 0)
        {
            this.host.m_data.setVoiceLength(length);
            UserDatabaseManager.getConfigManager().saveItem(this.host.m_data);
            this.holder.voiceView.setVoiceLengthText(length);
        }
    }
}
