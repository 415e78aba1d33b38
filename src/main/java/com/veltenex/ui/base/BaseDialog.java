package com.veltenex.ui.base;

import android.app.Dialog;
import android.content.Context;

/**
 * A Dialog that tells a DismissCallback when it closes and a SimpleCallback when it is cancelled
 * (back key or a tap outside).
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public void setDismissListener(DismissCallback callback) {
        setOnDismissListener(callback == null ? null : new DialogDismissListener(callback));
    }

    public void setCallback(SimpleCallback callback) {
        setOnCancelListener(callback == null ? null : new DialogCancelCallback(callback));
    }
}
