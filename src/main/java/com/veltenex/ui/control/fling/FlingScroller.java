package com.veltenex.ui.control.fling;

/**
 * The scroller a fling runs on.
 */
public interface FlingScroller {
    void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY);

    void forceFinished(boolean finished);

    boolean isFinished();

    boolean computeScrollOffset();

    int getCurrX();

    int getCurrY();
}
