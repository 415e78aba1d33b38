/*
 * Calls release on SettingsManager's static releaseListener when one is set. VoicePlayer.stop
 * posts this task to the main loop after freeing the player.
 */
package com.veltenex.session;

final class ReleaseVoiceTask implements Runnable {

    final VoicePlayer voicePlayer;

    ReleaseVoiceTask(VoicePlayer voicePlayer) {
        this.voicePlayer = voicePlayer;
    }

    @Override
    public final void run() {
        if(SettingsManager.releaseListener!=null) {
            SettingsManager.releaseListener.release();
        }
    }
}
