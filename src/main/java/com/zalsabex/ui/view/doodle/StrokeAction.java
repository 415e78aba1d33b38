package com.zalsabex.ui.view.doodle;

import android.graphics.Path;

/**
 * A drawn (1) or erased (2) path with the paint it was made with.
 */
final class StrokeAction extends DoodleAction {
    int color;
    float width;
    Path path;

    StrokeAction(int type) {
        this.type = type;
    }
}
