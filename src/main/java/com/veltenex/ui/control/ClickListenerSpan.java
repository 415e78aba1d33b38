/*
 * ClickableSpan that forwards a click on its text range to a View.OnClickListener and draws as a
 * link without an underline.
 */
package com.veltenex.ui.control;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

final class ClickListenerSpan extends ClickableSpan {
    private android.view.View.OnClickListener listener;

    public ClickListenerSpan(android.view.View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        this.listener.onClick(view);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // super sets the link color and an underline, so clearing the underline afterwards keeps
        // only the color.
        textPaint.setUnderlineText(false);
    }
}
