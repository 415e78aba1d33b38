package com.veltenex.ui.control;

/**
 * Hears from a BBCoverControl: a new cover was stored, or the cover is to be shown in full.
 */
public interface CoverCallback {
    void onCoverEditComplete(long coverId);

    void onShowFullCover(long coverId);
}
