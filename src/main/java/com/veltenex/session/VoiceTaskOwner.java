package com.veltenex.session;

import com.veltenex.loop.MainLoop;
import com.veltenex.voice.VoiceNotePlayingParam;
import com.sellevel.jni.media.BBFilePlayerCallback;

/**
 * Hears the native player of VoicePlayer and tells the screens on the main loop: the progress of
 * the note playing (play event) and its end (stop event, then the player is freed).
 */
final class VoiceTaskOwner implements BBFilePlayerCallback {
    private volatile String currentPath;

    final void setCurrentPath(String path) {
        currentPath = path;
    }

    @Override
    public final void OnPlayProgress(int position, int duration) {
        VoiceNotePlayingParam param = new VoiceNotePlayingParam(currentPath);
        param.setProgress(position, duration);
        MainLoop.getInstance().post(new ConditionalSubmitTask(this, param));
    }

    @Override
    public final void OnPlayFinished() {
        MainLoop.getInstance().post(new SubmitMessageTask(this, new VoiceNotePlayingParam(currentPath)));
        MainLoop.getInstance().post(new StopPlaybackTask(this));
    }
}
