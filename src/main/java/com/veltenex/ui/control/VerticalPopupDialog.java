/*
 * A PastePopupDialog with a vertical layout. That layout must hold the same button and panel ids,
 * because the inherited constructors look them up.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.view.View;

import com.zalsabex.Layout2;

public final class VerticalPopupDialog extends PastePopupDialog
{
    public VerticalPopupDialog(Context context, String title, View content)
    {
        super(context, title, content);
    }

    @Override
    protected final int getResourceId()
    {
        return Layout2.bt_vertical_popup_dialog;
    }
}
