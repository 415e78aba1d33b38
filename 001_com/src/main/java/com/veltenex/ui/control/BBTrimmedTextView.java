package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.ixtefen.android.widget.BTextView;

/**
 * A one-line text that ends in an ellipsis where it does not fit, and the helpers that shorten a
 * name the same way before it is put in a longer text.
 */
public class BBTrimmedTextView extends BTextView {

    /** Names longer than this are cut and end in an ellipsis. */
    private static final int MAX_NAME_LENGTH = 20;

    public BBTrimmedTextView(Context context) {
        super(context);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public BBTrimmedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public static CharSequence createEllipsisText(String text) {
        if (text == null) {
            return "";
        }
        return text.length() > MAX_NAME_LENGTH ? text.substring(0, MAX_NAME_LENGTH) + "\u2026" : text;
    }

    public static float measureTextWidth(CharSequence text, Paint paint) {
        return paint.measureText(text, 0, text.length());
    }
}
