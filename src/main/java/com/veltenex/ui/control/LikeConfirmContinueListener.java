/*
 * Click handler for the Continue button of a LikeConfirmBox. It only dismisses the popup if it is
 * showing.
 */
package com.veltenex.ui.control;

import android.view.View;

final class LikeConfirmContinueListener implements View.OnClickListener {
    final LikeConfirmBox box;

    LikeConfirmContinueListener(LikeConfirmBox box) {
        this.box = box;
    }

    @Override
    public final void onClick(View view) {
        this.box.dismissPopup();
    }
}
