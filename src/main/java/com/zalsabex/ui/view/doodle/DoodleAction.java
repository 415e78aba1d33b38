package com.zalsabex.ui.view.doodle;

/**
 * One step of the doodle history. Types: 1 stroke, 2 erase, 3 sticker added, 4 sticker moved,
 * 5 sticker removed, 6 background set, 7 background removed, 20 text added, 21 text deleted,
 * 22 text moved.
 */
class DoodleAction {
    int type;
}
