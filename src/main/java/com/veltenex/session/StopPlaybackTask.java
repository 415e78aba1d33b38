/*
 * Clears the playing flag before stop. The release then skips stopping the proximity monitor and
 * native player and only frees the player.
 */
package com.veltenex.session;

final class StopPlaybackTask implements Runnable {

    final VoiceTaskOwner owner;

    StopPlaybackTask(VoiceTaskOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        VoicePlayer.getInstance().markNotPlaying();
        VoicePlayer.getInstance().stop();
    }
}
