package com.veltenex.ui.control.profile.cell.view;

import android.view.View;

import com.veltenex.ui.control.InputPopup;

/**
 * Opens the input popup on the row's label and value; the number given to setEditable is the most
 * characters it takes. The footer is hidden while the popup is up.
 */
final class SingleLineEditClickListener implements View.OnClickListener {
    final BBProfileSingleLineItemView view;
    final int maxLength;

    SingleLineEditClickListener(BBProfileSingleLineItemView view, int maxLength) {
        this.view = view;
        this.maxLength = maxLength;
    }

    @Override
    public final void onClick(View v) {
        InputPopup popup = new InputPopup(view.getContext());
        popup.setTitle(view.mLabelView.getText().toString());
        popup.setInputMode(InputPopup.LINE_MODE_SINGLE);
        popup.setDefault(view.mValueView.getText().toString());
        popup.setMaxTextLength(maxLength);
        popup.setCallBack(view.editCallback);
        view.toggleFooterVisibility(false);
        popup.showAtTop(view);
    }
}
