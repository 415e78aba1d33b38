/*
 * Click handler for the OK button shown when isLike is true. It only dismisses the box.
 */
package com.veltenex.ui.control;

import android.view.View;

final class LikeConfirmOkListener implements View.OnClickListener {
    final LikeConfirmBox box;

    LikeConfirmOkListener(LikeConfirmBox box) {
        this.box = box;
    }

    @Override
    public final void onClick(View view) {
        this.box.dismissPopup();
    }
}
