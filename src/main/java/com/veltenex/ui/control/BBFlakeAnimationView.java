/*
 * Draws every flake in the list with the shared bitmap and paint. Before each drawing it updates
 * the flake's alpha and position. It then invalidates itself so drawing repeats every frame. The
 * column and lane geometry is computed once from the screen size in static fields.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.veltenex.util.ResourceUtils;

import java.util.ArrayList;
import java.util.Random;

public class BBFlakeAnimationView extends View {

    private Paint paint;
    Random random;
    private Bitmap flakeBitmap;
    private ArrayList<Flake> flakes;

    /**
     * Only flakeSpecs[2][0] is read here, where it is subtracted from the screen width.
     */
    static int[][] flakeSpecs = { {30, 35, 7}, {36, 42, 5}, {48, 56, 3} };
    private static int usableWidth = ResourceUtils.getScreenWidth() - flakeSpecs[2][0];
    static int screenHeight = ResourceUtils.getScreenHeight();
    /**
     * Three lanes start at 0, one third and two thirds of the screen height; for a height of 1920
     * that gives 0, 640 and 1280.
     */
    static int[] laneOffsets = {0, screenHeight/3, (screenHeight/3)*2};
    private static int columnCount = 5;
    /**
     * Example: a usableWidth of 1050 gives a columnWidth of 210, a flakeSize of 150 and a
     * flakeOffset of 30, which centres each flake in its column.
     */
    static int columnWidth = usableWidth / columnCount;

    static int flakeSize = usableWidth / 7;
    static int flakeOffset = (columnWidth-flakeSize)/2;

    public BBFlakeAnimationView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (Flake flake : flakes) {
            paint.setAlpha(flake.updateAlpha());
            canvas.drawBitmap(flakeBitmap, null, Flake.updatePosition(flake), paint);
        }

        // Schedules the next draw, so onDraw keeps looping while the view is shown.
        this.postInvalidate();
    }
}
