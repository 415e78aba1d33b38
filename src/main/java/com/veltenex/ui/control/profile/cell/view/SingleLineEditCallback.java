package com.veltenex.ui.control.profile.cell.view;

import com.veltenex.ui.control.EditCallback;

/**
 * The confirmed text becomes the row's value and goes to the row's EditSuccessCallback; the footer
 * comes back either way.
 */
final class SingleLineEditCallback implements EditCallback {
    final BBProfileSingleLineItemView view;

    SingleLineEditCallback(BBProfileSingleLineItemView view) {
        this.view = view;
    }

    @Override
    public final void onFinish(String text) {
        view.toggleFooterVisibility(true);
        view.setValue(text);
        if (view.mOnEditSuccessCallback != null) {
            view.mOnEditSuccessCallback.run(1, text);
        }
    }

    @Override
    public final void onCancel() {
        view.toggleFooterVisibility(true);
    }
}
