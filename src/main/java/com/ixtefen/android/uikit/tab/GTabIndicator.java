package com.ixtefen.android.uikit.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * The bar under a GTabView's headers that marks the selected tab, following the pages as they
 * scroll.
 */
public class GTabIndicator extends View {

    private final int tabCount;
    private final Paint paint = new Paint();
    private float position;

    public GTabIndicator(Context context, int tabCount, int color) {
        super(context);
        this.tabCount = tabCount;
        paint.setColor(color);
    }

    public void setPosition(int index, float offset) {
        position = index + offset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (tabCount > 0) {
            float width = (float) getWidth() / tabCount;
            canvas.drawRect(position * width, 0, (position + 1) * width, getHeight(), paint);
        }
    }
}
