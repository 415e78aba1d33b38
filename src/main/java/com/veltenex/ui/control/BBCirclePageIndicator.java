/*
 * A view that draws one dot per page of a bound ViewPager along a horizontal (orientation 0) or
 * vertical axis, plus a filled dot for the current page. setViewPager makes this view the pager's
 * page-change listener. onPageScrolled, onPageSelected and onPageScrollStateChanged then update
 * currentPage, selectedPage, positionOffset and scrollState, redraw, and pass each event on to the
 * listener given to setOnPageChangeListener. A pageCount other than -1 replaces the adapter's
 * count and, when drawing, wraps the current and selected page by it. Saved state keeps only the
 * current page, and setViewPager must come before setCurrentItem, which throws otherwise.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.support.v4.view.ViewConfigurationCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;

import com.zalsabex.AttrResources;
import com.zalsabex.BoolResources;
import com.zalsabex.R;
import com.veltenex.util.ResourceUtils;
import android.os.Parcel;

public class BBCirclePageIndicator extends View implements BBPageIndicator {
    private float radius;
    /**
     * Paint flag 1 is Paint.ANTI_ALIAS_FLAG; pagePaint fills each page dot, strokePaint outlines
     * it and fillPaint draws the current-page dot.
     */
    private final Paint pagePaint = new Paint(1);
    private final Paint strokePaint = new Paint(1);
    private final Paint fillPaint = new Paint(1);
    private ViewPager.OnPageChangeListener pageListener;
    private ViewPager viewPager;
    /**
     * Page the filled dot is drawn at, taken from scroll and selection events.
     */
    private int currentPage;
    /**
     * Used instead of currentPage when snap is on; changed by onPageSelected and by restore.
     */
    private int selectedPage;
    /**
     * Fraction of the way from currentPage to the next page during a drag, from onPageScrolled.
     */
    private float positionOffset;
    /**
     * Last ViewPager scroll state; 0 is the idle state.
     */
    private int scrollState;
    private boolean centered;
    private boolean snap;
    private float lastMotionX;
    private int activePointer;
    private int touchSlop;
    /**
     * 0 lays the dots out horizontally, 1 vertically; setOrientation accepts nothing else.
     */
    private int orientation;

    /**
     * -1 means use the adapter's count.
     */
    private int pageCount;

    public BBCirclePageIndicator(Context context) {
        super(context);
        this.lastMotionX = -1.0F;
        this.activePointer = -1;
        this.pageCount = -1;
    }

    public BBCirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, AttrResources.vpiCirclePageIndicatorStyle);
        this.lastMotionX = -1.0F;
        this.activePointer = -1;
        this.pageCount = -1;
    }

    public BBCirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.lastMotionX = -1.0F;
        this.activePointer = -1;
        this.pageCount = -1;
        // In the layout editor no resources are read, so the paints keep their defaults and radius
        // stays 0.
        if (!this.isInEditMode()) {

            int defaultPageColor = ResourceUtils.getColor(R.color.default_circle_indicator_page_color);
            int defaultFillColor = ResourceUtils.getColor(R.color.default_circle_indicator_fill_color);
            int defaultOrientation = ResourceUtils.getInteger(R.integer.default_circle_indicator_orientation);
            int defaultStrokeColor = ResourceUtils.getColor(R.color.default_circle_indicator_stroke_color);
            float defaultStrokeWidth = ResourceUtils.getDimension(R.dimen.default_circle_indicator_stroke_width);
            float defaultRadius = ResourceUtils.getDimension(R.dimen.default_circle_indicator_radius);
            boolean defaultCentered = ResourceUtils.getBoolean(BoolResources.default_circle_indicator_centered);
            boolean defaultSnap = ResourceUtils.getBoolean(BoolResources.default_circle_indicator_snap);
            // Each value comes from the XML attributes or the defStyle, falling back to the
            // resource defaults read above.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CirclePageIndicator, defStyle, 0);
            this.centered = a.getBoolean(R.styleable.CirclePageIndicator_centered, defaultCentered);
            this.orientation = a.getInt(R.styleable.CirclePageIndicator_android_orientation, defaultOrientation);
            this.pagePaint.setStyle(Paint.Style.FILL);
            this.pagePaint.setColor(a.getColor(R.styleable.CirclePageIndicator_pageColor, defaultPageColor));
            this.strokePaint.setStyle(Paint.Style.STROKE);
            this.strokePaint.setColor(a.getColor(R.styleable.CirclePageIndicator_strokeColor, defaultStrokeColor));
            this.strokePaint.setStrokeWidth(a.getDimension(R.styleable.CirclePageIndicator_strokeWidth, defaultStrokeWidth));
            this.fillPaint.setStyle(Paint.Style.FILL);
            this.fillPaint.setColor(a.getColor(R.styleable.CirclePageIndicator_fillColor, defaultFillColor));
            this.radius = a.getDimension(R.styleable.CirclePageIndicator_radius, defaultRadius);
            this.snap = a.getBoolean(R.styleable.CirclePageIndicator_snap, defaultSnap);
            Drawable background = a.getDrawable(R.styleable.CirclePageIndicator_android_background);
            if (background != null) {
                this.setBackgroundDrawable(background);
            }

            // The TypedArray is recycled only after every attribute has been read.
            a.recycle();
            ViewConfiguration configuration = ViewConfiguration.get(context);
            this.touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(configuration);
        }
    }

    /**
     * Only redraws; the measured size does not depend on centring.
     */
    public void setCentered(boolean centered) {
        this.centered = centered;
        this.invalidate();
    }

    public void setPageColor(int pageColor) {
        this.pagePaint.setColor(pageColor);
        this.invalidate();
    }

    public int getPageColor() {
        return this.pagePaint.getColor();
    }

    public void setFillColor(int fillColor) {
        this.fillPaint.setColor(fillColor);
        this.invalidate();
    }

    public int getFillColor() {
        return this.fillPaint.getColor();
    }

    /**
     * Changing the axis swaps what onMeasure computes, so a new layout is requested rather than
     * just a redraw.
     */
    public void setOrientation(int orientation) {
        switch (orientation) {
            case 0:
            case 1:
                this.orientation = orientation;
                this.requestLayout();
                return;
            default:
                throw new IllegalArgumentException("Orientation must be either HORIZONTAL or VERTICAL.");
        }
    }

    public int getOrientation() {
        return this.orientation;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokePaint.setColor(strokeColor);
        this.invalidate();
    }

    public int getStrokeColor() {
        return this.strokePaint.getColor();
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokePaint.setStrokeWidth(strokeWidth);
        this.invalidate();
    }

    public float getStrokeWidth() {
        return this.strokePaint.getStrokeWidth();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        this.invalidate();
    }

    public float getRadius() {
        return this.radius;
    }

    public void setSnap(boolean snap) {
        this.snap = snap;
        this.invalidate();
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.viewPager != null) {
            // When pageCount is -1 the adapter is asked on every draw, so count changes show up
            // without rebinding.
            int count = this.pageCount == -1 ? this.viewPager.getAdapter().getCount() : this.pageCount;
            // With no pages nothing is drawn, not even the current-page dot.
            if (count != 0) {

                // "long" runs along the orientation, "short" across it
                int longSize;
                int longPaddingBefore;
                int longPaddingAfter;
                int shortPaddingBefore;
                if (this.orientation == 0) {
                    longSize = this.getWidth();
                    longPaddingBefore = this.getPaddingLeft();
                    longPaddingAfter = this.getPaddingRight();
                    shortPaddingBefore = this.getPaddingTop();
                } else {
                    longSize = this.getHeight();
                    longPaddingBefore = this.getPaddingTop();
                    longPaddingAfter = this.getPaddingBottom();
                    shortPaddingBefore = this.getPaddingLeft();
                }

                // Centres are three radii apart: a diameter plus a gap of one radius.
                float threeRadius = this.radius * 3.0F;
                float shortOffset = this.radius + shortPaddingBefore;
                float longOffset = longPaddingBefore + this.radius;
                if (this.centered) {
                    // Example: width 300, no padding, radius 5 and 4 pages give 5 + 150 - 30 =
                    // 125, so the dots sit at 125, 140, 155 and 170.
                    longOffset += (longSize - longPaddingBefore - longPaddingAfter) / 2.0F - count * threeRadius / 2.0F;
                }

                float pageFillRadius = this.radius;
                // The stroke straddles the circle's edge, so the fill is shrunk by half its width
                // to stay inside: radius 5 and stroke 2 give a fill radius of 4.
                if (this.strokePaint.getStrokeWidth() > 0.0F) {
                    pageFillRadius -= this.strokePaint.getStrokeWidth() / 2.0F;
                }

                // Draw one circle per page
                for (int page = 0; page < count; page++) {
                    float drawLong = page * threeRadius + longOffset;
                    float drawX;
                    float drawY;
                    if (this.orientation == 0) {
                        drawX = drawLong;
                        drawY = shortOffset;
                    } else {
                        drawX = shortOffset;
                        drawY = drawLong;
                    }

                    // A fully transparent page colour skips the fill.
                    if (this.pagePaint.getAlpha() > 0) {
                        canvas.drawCircle(drawX, drawY, pageFillRadius, this.pagePaint);
                    }

                    // True only when a stroke width above zero shrank the fill, so a zero-width
                    // stroke draws no outline.
                    if (pageFillRadius != this.radius) {
                        canvas.drawCircle(drawX, drawY, this.radius, this.strokePaint);
                    }
                }

                // Draw the filled circle of the current page
                int current;
                if (pageCount == -1) {
                    current = this.currentPage;
                } else {
                    // Wraps the pager position for a fixed pageCount: position 7 with 3 pages
                    // draws on dot 1.
                    current = this.currentPage % pageCount;
                }
                // With snap the dot jumps to the selected page; otherwise it follows the drag by
                // the scroll fraction. selectedPage is wrapped by pageCount like the current page.
                float shift = (this.snap ? (pageCount == -1 ? this.selectedPage : this.selectedPage % pageCount) : current) * threeRadius;
                if (!this.snap) {
                    // Halfway from page 1 to page 2 with radius 5 gives (1 + 0.5) * 15 = 22.5.
                    shift += this.positionOffset * threeRadius;
                }

                float dX;
                float dY;
                if (this.orientation == 0) {
                    dX = longOffset + shift;
                    dY = shortOffset;
                } else {
                    dX = shortOffset;
                    dY = longOffset + shift;
                }

                // Drawn after the page dots so it covers the dot of the current page.
                canvas.drawCircle(dX, dY, this.radius, this.fillPaint);
            }
        }
    }

    public void setViewPager(ViewPager view) {
        // Binding the same pager again does nothing.
        if (this.viewPager != view) {
            if (this.viewPager != null) {
                // The old pager stops reporting to this view before the new one is checked.
                this.viewPager.setOnPageChangeListener(null);
            }

            if (view.getAdapter() == null) {
                throw new IllegalStateException("ViewPager does not have adapter instance.");
            } else {
                this.viewPager = view;
                // This replaces any listener the pager already had; other code listens through
                // this view's setOnPageChangeListener, which gets every event forwarded.
                this.viewPager.setOnPageChangeListener(this);
                this.invalidate();
            }
        }
    }

    public void setViewPager(ViewPager view, int initialPosition) {
        this.setViewPager(view);
        // Binding comes first because setCurrentItem throws when no pager is bound.
        this.setCurrentItem(initialPosition);
    }

    public void setCurrentItem(int item) {
        if (this.viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        } else {
            this.viewPager.setCurrentItem(item);
            // currentPage is set directly, so the dot moves even if no scroll event follows.
            this.currentPage = item;
            this.invalidate();
        }
    }

    public void onPageScrollStateChanged(int state) {
        this.scrollState = state;
        if (this.pageListener != null) {
            this.pageListener.onPageScrollStateChanged(state);
        }

    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.currentPage = position;
        this.positionOffset = positionOffset;
        this.invalidate();
        if (this.pageListener != null) {
            this.pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

    }

    public void onPageSelected(int position) {
        // Without snap, a selection during a drag is left to onPageScrolled; when snapping or
        // idle, both pages are set at once.
        if (this.snap || this.scrollState == 0) {
            this.currentPage = position;
            this.selectedPage = position;
            this.invalidate();
        }

        if (this.pageListener != null) {
            this.pageListener.onPageSelected(position);
        }

    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageListener = listener;
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.orientation == 0) {
            this.setMeasuredDimension(this.measureWidth(widthMeasureSpec), this.measureHeight(heightMeasureSpec));
        } else {
            // Vertically, the width spec is measured as the thickness and the height spec as the
            // length of the row.
            this.setMeasuredDimension(this.measureHeight(widthMeasureSpec), this.measureWidth(heightMeasureSpec));
        }

    }

    private int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int width = MeasureSpec.getSize(measureSpec);
        // 1073741824 is MeasureSpec.EXACTLY, which is taken as given; an unbound indicator also
        // keeps the spec size.
        if (mode != 1073741824 && this.viewPager != null) {

            int count = this.pageCount == -1 ? this.viewPager.getAdapter().getCount() : this.pageCount;

            // Example: 4 pages, radius 5 and no padding give 40 + 15 + 1 = 56 px, capped by the
            // spec size under AT_MOST (-2147483648).
            float result = (this.getPaddingLeft() + this.getPaddingRight()) + count * 2 * this.radius;
            result += this.radius * (float) (count - 1);
            result += 1.0F;
            if (mode == -2147483648) {
                width = Math.min((int) result, width);
            } else {
                width = (int) result;
            }
        }

        return width;
    }

    private int measureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int height = MeasureSpec.getSize(measureSpec);
        if (mode != 1073741824) {
            // Radius 5 with no padding gives 2 * 5 + 1 = 11 px.
            float result = 2.0F * this.radius + (float) this.getPaddingTop() + (float) this.getPaddingBottom() + 1.0F;
            if (mode == -2147483648) {
                height = Math.min((int) result, height);
            } else {
                height = (int) result;
            }
        }

        return height;
    }

    public void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // Both pages come from the single saved value, so a snapping indicator also restores its
        // dot.
        this.currentPage = savedState.currentPage;
        this.selectedPage = savedState.currentPage;
        this.requestLayout();
    }

    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.currentPage = this.currentPage;
        return savedState;
    }

    public void setPageCount(int pageCount) {
        // -1 returns to the adapter's count; no redraw is requested here.
        this.pageCount = pageCount;
    }

    /**
     * Parcelable state carrying only currentPage alongside the superclass state.
     */
    static class SavedState extends View.BaseSavedState {

        int currentPage;


        /**
         * Parcelable implementations need this static CREATOR to rebuild SavedState from a Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

        SavedState(Parcel in) {
            super(in);
            // Reads in the order writeToParcel writes: superclass state, then the page.
            this.currentPage = in.readInt();
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(this.currentPage);
        }
    }
}
