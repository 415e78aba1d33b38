/*
 * Cancel button of the font confirmation popup. It dismisses the popup and shows the font menu
 * again at its original anchor so another font can be picked.
 */
package com.zalsabex.ui.view.settings.font;

import android.view.View;
import android.widget.PopupWindow;

final class CancelClickListener implements View.OnClickListener
{
    final PopupWindow window;
    final FontChooserView owner;

    CancelClickListener(FontChooserView owner, PopupWindow popupWindow)
    {
        this.owner = owner;
        this.window = popupWindow;
    }

    public final void onClick(View view)
    {
        this.window.dismiss();
        this.owner.showAt(this.owner.anchorView);
    }
}
