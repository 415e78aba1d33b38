/*
 * Quantizes animation progress into six equal steps; for example, 0.5 maps to 0.5 and 0.49 maps to
 * 0.333.
 */
package com.veltenex.ui.control;

import android.view.animation.Interpolator;

final class SixStepInterpolator implements Interpolator {

    SixStepInterpolator(BBRefreshableChatListView refreshablechatlistview) {
        listView = refreshablechatlistview;
    }

    final BBRefreshableChatListView listView;

    public final float getInterpolation(float f) {
        return (float) Math.floor(6F * f) / 6F;
    }
}
