/*
 * Static helpers that show or hide the soft keyboard through the application's InputMethodManager.
 * Each one returns quietly when that service is unavailable.
 */
package com.veltenex.ui.control;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.veltenex.config2.AppContext;

public final class KeyboardUtil {
    public static boolean isKeyboardShown() {
        InputMethodManager inputMethodManager = (InputMethodManager) AppContext.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive reports whether any view is currently active in the input method, which is not
        // strictly the same as the keyboard being on screen.
        return inputMethodManager != null && inputMethodManager.isActive();
    }

    public static void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) AppContext.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            try {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            } catch (Exception e) {
                // If hiding by window token throws, the fallback toggles the soft input, which
                // flips its current state rather than forcing it hidden.
                inputMethodManager.toggleSoftInput(1, 2);
            }
        }
    }

    public static void showKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) AppContext.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(view, 1);
        }
    }

    public static void hideKeyboardFromActivity(Context context) {
        // Only an Activity can supply a focused view to take a window token from. Other contexts,
        // and an Activity with nothing focused, do nothing.
        if (context instanceof Activity) {
            View currentFocus = ((Activity) context).getCurrentFocus();
            if (currentFocus != null) {
                hideKeyboard(currentFocus);
            }
        }
    }
}
