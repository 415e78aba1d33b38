/*
 * Same behavior as NoDrawEdgeEffect: an EdgeEffect whose draw skips painting and returns false, so
 * overscroll edges stay blank.
 */
package com.veltenex.ui.control;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.widget.EdgeEffect;

@TargetApi(14)
final class NoDrawEdgeEffectV14 extends EdgeEffect {
    NoDrawEdgeEffectV14(Context context) {
        super(context);
    }

    @Override
    public final boolean draw(Canvas canvas) {
        return false;
    }
}
