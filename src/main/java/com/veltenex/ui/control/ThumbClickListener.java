/*
 * Click handler that asks its BBImageThumbView to display its image. The clicked view argument is
 * not used.
 */
package com.veltenex.ui.control;

import android.view.View;

final class ThumbClickListener implements View.OnClickListener {
    final BBImageThumbView view;

    ThumbClickListener(BBImageThumbView thumbView) {
        this.view = thumbView;
    }

    @Override
    public final void onClick(View view) {
        this.view.displayImage();
    }
}
