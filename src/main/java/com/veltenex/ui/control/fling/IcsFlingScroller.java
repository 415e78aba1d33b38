package com.veltenex.ui.control.fling;

import android.content.Context;
import android.widget.OverScroller;

/**
 * The fling scroller from API 14.
 */
public final class IcsFlingScroller implements FlingScroller {
    private final OverScroller scroller;

    public IcsFlingScroller(Context context) {
        this.scroller = new OverScroller(context);
    }

    @Override
    public final void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY) {
        this.scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, overX, overY);
    }

    @Override
    public final void forceFinished(boolean finished) {
        this.scroller.forceFinished(finished);
    }

    @Override
    public final boolean isFinished() {
        return this.scroller.isFinished();
    }

    @Override
    public final boolean computeScrollOffset() {
        return this.scroller.computeScrollOffset();
    }

    @Override
    public final int getCurrX() {
        return this.scroller.getCurrX();
    }

    @Override
    public final int getCurrY() {
        return this.scroller.getCurrY();
    }
}
