package com.zalsabex.ui.view.doodle;

/**
 * What the drag detector asks of the doodle: which element a touch picks, and how to move it.
 */
interface DoodleHandler {
    DoodleElement handleTouch(TouchPoint touchPoint);

    void bringToFront(DoodleElement element);

    void drawElementFrame(DoodleElement element, ElementTransformer transformer);

    boolean transformElement(DoodleElement element, ElementTransformer transformer);
}
