package com.zalsabex.ui.view.doodle;

import android.graphics.Bitmap;

/**
 * The stroke bitmap as it stood after the stroke at position index of the stroke list.
 */
final class Snapshot {
    int index;
    Bitmap bitmap;
}
