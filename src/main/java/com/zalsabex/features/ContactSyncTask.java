/*
 * Runnable that fires the chat session play event for the owner's voice note id with progress set
 * to 1 of 1. It then calls the owner's listener onPlay with that id and payload, so event
 * observers are notified before the listener.
 */
package com.zalsabex.features;

import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.voice.VoiceNotePlayingParam;

/**
 * @see com.zalsabex.features.ContactSyncOwner
 */
final class ContactSyncTask implements Runnable
{
    
    final ContactSyncOwner owner;
    
    ContactSyncTask(ContactSyncOwner owner)
    {
        this.owner = owner;
    }
    
    @Override
    public final void run()
    {
        VoiceNotePlayingParam param = new VoiceNotePlayingParam();
        param.setProgress(1, 1);
        param.setVoiceNoteId(this.owner.voiceNoteId);
        ChatSessionManager.getInstance().getPlayEvent().fire(param);
        this.owner.listener.onPlay(this.owner.voiceNoteId, this.owner.payload);
    }
}
