package com.veltenex.ui.control;

/**
 * Told the mode a BBWhisperSlider's panel was slid into: 1 whisper, 0 normal.
 */
public interface WhisperModeCallback
{
    void onModeChanged(int mode);
}
