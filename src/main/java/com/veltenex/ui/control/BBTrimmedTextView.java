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

    /** The width at the end of the text taken by a label that follows the name. */
    private float consumedWidth;
    /** The text as last cut here, which is not cut again. */
    CharSequence trimmedText;

    public BBTrimmedTextView(Context context) {
        super(context);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        addTextChangedListener(new TrimmedTextWatcher(this));
    }

    public BBTrimmedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        addTextChangedListener(new TrimmedTextWatcher(this));
    }

    /**
     * Keeps the given width at the end of the text for a label after the name: where the whole
     * text does not fit, the name is cut short rather than the label.
     */
    public void setConsumedWidth(float consumedWidth) {
        this.consumedWidth = consumedWidth;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        CharSequence text = getText();
        int available = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (consumedWidth <= 0 || text == trimmedText || available <= consumedWidth || measureTextWidth(text, getPaint()) <= available) {
            return;
        }
        // the label is the shortest end of the text as wide as consumedWidth
        int split = text.length();
        while (split > 0 && measureTextWidth(text.subSequence(split, text.length()), getPaint()) < consumedWidth) {
            split--;
        }
        CharSequence name = TextUtils.ellipsize(text.subSequence(0, split), getPaint(), available - consumedWidth, TextUtils.TruncateAt.END);
        setText(TextUtils.concat(name, text.subSequence(split, text.length())));
        trimmedText = getText();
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
