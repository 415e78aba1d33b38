package com.veltenex.session;

/**
 * Plays a Buzz voice note once its file is on the device.
 */
final class VoicePlayTask implements Runnable {
    final String path;

    VoicePlayTask(String path) {
        this.path = path;
    }

    @Override
    public final void run() {
        VoicePlayer.getInstance().play(path);
    }
}
