package com.veltenex.ui.control;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

/**
 * A dialog that shows the given view, over the given activity.
 */
public class DownloadDialog extends Dialog
{
    public DownloadDialog(Activity activity, View content)
    {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(content);
    }
}
