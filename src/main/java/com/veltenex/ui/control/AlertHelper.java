package com.veltenex.ui.control;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A plain alert with a message and an OK button.
 */
public final class AlertHelper {
    private AlertHelper() {
    }

    public static void show(Context context, String message) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }
}
