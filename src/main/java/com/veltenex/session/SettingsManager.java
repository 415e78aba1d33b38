package com.veltenex.session;

import android.text.TextUtils;

import com.veltenex.prefs.PrefsBase;
import com.veltenex.session.imagecache.FileDownloader;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's Buzz settings and state (prefix "buzz", one file per user): the neighbour time
 * window, the public-account versions, where a post was opened from, and the ids of the nearby
 * posts last shown.
 */
public final class SettingsManager extends PrefsBase implements LogoutListener {
    private static SettingsManager instance;

    /**
     * Told on the main loop each time the voice note player stops; while one is set, notes may
     * start in quick succession.
     */
    public static Releasable releaseListener;

    /** A task waiting on the main loop for the note playing; playing that note again cancels it. */
    Runnable pendingTask;

    private SettingsManager() {
        check();
        LogoutManager.getInstance().addListener(this);
    }

    public static synchronized SettingsManager getInstance() {
        if (instance == null) {
            instance = new SettingsManager();
        }
        return instance;
    }

    @Override
    protected String _getPrefix() {
        return "buzz";
    }

    @Override
    public void logout() {
        instance = null;
    }

    /**
     * How far back, in seconds, the nearby posts reach: 3 days unless the user chose 12 or 4
     * hours.
     */
    public int getTimeInterval() {
        return _getInt("BUZZ_NEIGHBOUR_TIME_WINDOW", 259200);
    }

    /**
     * A Buzz screen that plays voice notes is shown (true) or left (false); leaving it stops the
     * voice note playing.
     */
    public void setActive(boolean active) {
        if (!active) {
            VoicePlayer.getInstance().stop();
        }
    }

    /** Recording a voice note stops the one playing. */
    public void setRecordingActive(boolean recording) {
        if (recording) {
            VoicePlayer.getInstance().stop();
        }
    }

    /**
     * Where the voice note of a post is kept on the device.
     */
    public String getLocalPath(String fileId) {
        return ImagePathResolver.getInstance().getVoiceNoteFile(fileId);
    }

    /**
     * Fetches a post's voice note from the file server unless the device has it; onLoaded runs
     * once it is there.
     */
    public void loadVoiceFile(String fileId, Runnable onLoaded) {
        String path = getLocalPath(fileId);
        if (new java.io.File(path).exists()) {
            onLoaded.run();
        } else {
            FileDownloader.getInstance().download(fileId, path, new RunnablePair(null, onLoaded));
        }
    }

    /**
     * Plays a post's voice note, fetching it first when the device lacks it; playing the one that
     * plays stops it.
     */
    public void playVoice(String fileId) {
        loadVoiceFile(fileId, new VoicePlayTask(fileId));
    }

    /**
     * The voice note's length is read from its file, so the file is fetched first.
     */
    public void requestVoiceLength(String fileId, Runnable onLoaded) {
        loadVoiceFile(fileId, onLoaded);
    }

    /**
     * Stores a recorded voice note on the file server under its id.
     */
    /** Kept comma-joined, e.g. 3, 5 as "3,5". */
    public void saveBuzzIds(List<Long> ids) {
        _setString("nearby_buzz_ids", TextUtils.join(",", ids));
    }

    public List<Long> loadBuzzIds() {
        List<Long> ids = new ArrayList<Long>();
        String saved = _getString("nearby_buzz_ids", "");
        if (!saved.isEmpty()) {
            for (String id : saved.split(",")) {
                ids.add(Long.valueOf(id));
            }
        }
        return ids;
    }
}
