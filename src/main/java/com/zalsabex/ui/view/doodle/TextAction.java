package com.zalsabex.ui.view.doodle;

import android.graphics.Bitmap;

/**
 * Text added (20), deleted (21) or moved (22): the rendered text and where it stood.
 */
final class TextAction extends DoodleAction {
    Bitmap content;
    DoodlePoint position;
    DoodlePoint previousPosition;

    TextAction(int type) {
        this.type = type;
    }
}
