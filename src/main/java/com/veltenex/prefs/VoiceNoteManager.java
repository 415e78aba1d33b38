package com.veltenex.prefs;

import java.util.HashMap;
import java.util.Map;

/**
 * Voice notes held in memory by key, ahead of their mp3 files (see ImageByteCache).
 */
final class VoiceNoteManager {
    final Map<String, byte[]> mmEnvironment = new HashMap<String, byte[]>();
}
