/*
 * OK button of the font confirmation popup. It dismisses the popup and calls
 * FontLoader.confirmFont on the anchor view with true.
 */
package com.zalsabex.ui.view.settings.font;

import android.view.View;
import android.widget.PopupWindow;

import com.ixtefen.android.widget.FontLoader;

final class OkClickListener implements View.OnClickListener
{
    final FontChooserView owner;
    final PopupWindow window;

    OkClickListener(FontChooserView owner, PopupWindow popupWindow)
    {
        this.owner = owner;
        this.window = popupWindow;
    }

    public final void onClick(View view)
    {
        this.window.dismiss();
        FontLoader.confirmFont(this.owner.anchorView, true);
    }
}
