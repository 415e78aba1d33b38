/*
 * EdgeEffect, a class added in API 14, whose draw paints nothing and returns false, so no
 * overscroll glow ever shows.
 */
package com.veltenex.ui.control;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.widget.EdgeEffect;

@TargetApi(14)
final class NoDrawEdgeEffect extends EdgeEffect {
    NoDrawEdgeEffect(Context context) {
        super(context);
    }

    @Override
    public final boolean draw(Canvas canvas) {
        return false;
    }
}
