/*
 * Serves voice-note audio bytes from two layers shared with VoiceNoteManager, its mmEnvironment
 * map and the per-key mp3 path; get fills the map from disk on a miss, and put writes the file and
 * then the map.
 */
package com.veltenex.prefs;

import com.veltenex.audio.AudioCache;
import com.veltenex.session.ImagePathResolver;
import com.veltenex.util.Logger;

import java.io.File;

/**
 * Voice-note byte cache. It checks the owner's in-memory map first, then the mp3 file that
 * ImagePathResolver names for the key.
 */
final class ImageByteCache
implements AudioCache {
    final VoiceNoteManager owner;

    ImageByteCache(VoiceNoteManager voiceNoteManager) {
        this.owner = voiceNoteManager;
    }

    @Override
    public final byte[] get(String key) {
        byte[] data;
        data = this.owner.mmEnvironment.get(key);
        if (data == null) {
            String path = ImagePathResolver.getInstance().getVoiceNoteMp3File(key);
            File file = new File(path);
            // With no file, null is returned and nothing is cached, so a later get checks the disk
            // again.
            if (!file.isFile()) return null;
            try {
                data = GifUtils.getInstance().readFile(path);
            }
            catch (Exception exception) {
                Logger.exception(exception);
                data = null;
            }
            this.owner.mmEnvironment.put(key, data);
        }
        return data;
    }

    @Override
    public final void put(String key, byte[] data) {
        String path = ImagePathResolver.getInstance().getVoiceNoteMp3File(key);
        try {
            GifUtils.getInstance();
            // data must not be null, since its length is read here.
            GifUtils.writeFile(path, data, data.length);
        }
        catch (Exception exception) {
            Logger.exception(exception);
        }
        // The map is updated even if the write failed, so later reads in this process still get
        // the bytes.
        this.owner.mmEnvironment.put(key, data);
    }
}
