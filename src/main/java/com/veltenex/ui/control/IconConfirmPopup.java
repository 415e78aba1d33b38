package com.veltenex.ui.control;

import android.content.Context;
import android.widget.ImageView;

/**
 * A confirm popup with an icon above its message.
 */
public class IconConfirmPopup extends PastePopupDialog
{
    public IconConfirmPopup(Context context, String message, int iconResId)
    {
        super(context, message, icon(context, iconResId));
    }

    private static ImageView icon(Context context, int iconResId)
    {
        ImageView icon = new ImageView(context);
        icon.setImageResource(iconResId);
        return icon;
    }
}
