/*
 * Horizontal two-thumb range slider drawn over an ImageView, keeping the selected range as
 * normalized values between 0 and 1. Touch events pick a thumb near the touch, and trackTouchEvent
 * turns the active pointer's x into a normalized value. The normalized setters then clamp that
 * value against the other thumb and the minimum gap, and invalidate. onDraw maps both values back
 * to pixels to paint the bar, the selected segment and the thumbs. The listener is told on
 * release, on setSelected calls and, if enabled, on every move; the pair is saved and restored
 * with instance state.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import com.zalsabex.DrawableResourceIds;

import java.math.BigDecimal;

public class RangeSeekBar extends ImageView
{

    /**
     * Opaque color for the selected segment between the thumbs; the rest of the bar uses a fixed
     * gray in onDraw.
     */
    public static final int HIGHLIGHT_COLOR = Color.argb(0xFF, 0x33, 0xb5, 0xe5);
    private boolean isDragging;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Field initializers run after the ImageView constructor returns, so getResources() works
     * here; all thumb geometry below comes from this bitmap, and activeBitmap is only drawn in its
     * place while a thumb is pressed.
     */
    private final Bitmap normalBitmap = BitmapFactory.decodeResource(getResources(), DrawableResourceIds.slider_bar_handler); //THUMB_NORMAL
    private final Bitmap activeBitmap = BitmapFactory.decodeResource(getResources(), DrawableResourceIds.slider_bar_handler_active); //THUMB_ACTIVE
    /**
     * Derived in declaration order from normalBitmap; e.g. a 40x30 bitmap gives halfBitmapWidth
     * 20, halfBitmapHeight 15, barHalfHeight 1.5 and thumbPadding 20.
     */
    private final float bitmapWidth = normalBitmap.getWidth();
    private final float halfBitmapWidth = 0.5f * bitmapWidth;
    private final float halfBitmapHeight = normalBitmap.getHeight() * 0.5f;
    /**
     * onDraw uses this as the total height of the bar, centered vertically.
     */
    private final float barHalfHeight = 0.1f * halfBitmapHeight;
    /**
     * Horizontal inset at both ends, so a thumb centered on 0 or 1 stays fully inside the view.
     */
    private final float thumbPadding = halfBitmapWidth;
    private OnRangeSeekBarChangeListener listener;
    /**
     * The absolute range is fixed at 0..1, so selected values equal the normalized ones apart from
     * the numberType conversion in normalizedToValue.
     */
    private final double absoluteMinValue = 0;
    private final double absoluteMaxValue = 1;
    /**
     * Taken from absoluteMinValue boxed as a Double; it decides the conversion branch in
     * normalizedToValue.
     */
    private final NumberType numberType = NumberType.fromNumber(absoluteMinValue);
    private final double normalizedMinimum = 0;
    private final double normalizedMaximum = 1;
    /**
     * Current thumb positions; the setters keep them in 0..1 and, where possible, at least
     * minimumGap apart.
     */
    private double normalizedMinValue = 0;
    private double normalizedMaxValue = 1;

    /**
     * Dragging flags
     */
    private Thumb pressedThumb = null;
    /**
     * Filled in by initialize; a press that started without a drag becomes one only after moving
     * farther than this.
     */
    private int touchSlop;
    private boolean notifyWhileDragging = false;
    /**
     * X of the active pointer when it went down or became active; the slop check measures from
     * here.
     */
    private float touchX;

    /**
     * Gap logic
     */
    private double minimumGap = 0;

    /**
     * Placeholder id until the first ACTION_DOWN replaces it with a real pointer id.
     */
    private int activePointerId = 0xFF;

    public RangeSeekBar(final Context context)
    {
        super(context);
        initialize();
    }

    public RangeSeekBar(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        initialize();
    }

    public RangeSeekBar(final Context context, final AttributeSet attrs, final int defStyle)
    {
        super(context, attrs, defStyle);
        initialize();
    }

    private void initialize()
    {
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        // The scaled slop comes from the platform, so the drag threshold matches the device
        // density.
        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }
    
    // To get notified of change in progress when dragging onProgressChanged.
    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener)
    {
    	this.listener = listener;
    }

    /**
     * Sets the minimum gap allowed between thumbs
     *
     * @param gap
     * @return
     */
    public final boolean setMinimumGap(final double gap)
    {
        boolean ret = false;
        // Only a gap strictly between 0 and 1 is accepted; otherwise the old gap stays and false
        // is returned. Current thumb positions are not re-clamped, so the new gap takes effect on
        // the next setter call.
        if ((gap > 0) && (gap < 1))
        {
            this.minimumGap = gap;
            ret = true;
        }
        return ret;
    }

    /**
     * Should the widget notify the listener callback while the user is still dragging a thumb?
     * Default is false.
     * @param flag
     */
    public void setNotifyWhileDragging(final boolean flag)
    {
        this.notifyWhileDragging = flag;
    }
    
    public double getAbsoluteMinValue()
    {
        return absoluteMinValue;
    }

    public double getAbsoluteMaxValue()
    {
        return absoluteMaxValue;
    }
    
    public double getSelectedMinValue()
    {
        return normalizedToValue(normalizedMinValue);
    }

    public void setSelectedMinValue(double value)
    {
    	// Maps the value into 0..1, which with the fixed 0..1 range is the value itself; the
    	// setter may clamp it, and the listener is still told on every call.
    	setNormalizedMinValue((value - absoluteMinValue) / (absoluteMaxValue - absoluteMinValue));
        if (listener != null)
        {
        	listener.onRangeChanged(getSelectedMinValue(), getSelectedMaxValue());
        }
    }

    public double getSelectedMaxValue()
    {
        return normalizedToValue(normalizedMaxValue);
    }

    public void setSelectedMaxValue(double value)
    {
    	// Same mapping as setSelectedMinValue; the max setter keeps the result at least minimumGap
    	// above the min.
    	setNormalizedMaxValue((value - absoluteMinValue) / (absoluteMaxValue - absoluteMinValue));
        if (listener != null)
        {
        	listener.onRangeChanged(getSelectedMinValue(), getSelectedMaxValue());
        }
    }

    /**
     * Handles thumb selection and movement. Notifies listener callback on
     * certain events.
     */
    @Override
    public boolean onTouchEvent(final MotionEvent event)
    {
        // A disabled bar returns false and consumes nothing.
        if (!isEnabled())
        {
            return false;
        }

        final int pointerIndex;

        final int action = event.getAction();
        // Masking strips the pointer index bits so the pointer-down and pointer-up actions reach
        // their cases.
        switch (action & MotionEvent.ACTION_MASK)
        {

            case MotionEvent.ACTION_DOWN:
                // Remember where the motion event started
                this.activePointerId = event.getPointerId(event.getPointerCount() - 1);
                pointerIndex = event.findPointerIndex(this.activePointerId);
                this.touchX = event.getX(pointerIndex);
                {
                    final float x = this.touchX;
                    // mightBeX tests the min thumb and mightBeY the max thumb, each within half a
                    // thumb width of the touch.
                    final boolean mightBeX = this.isNearThumb(x, normalizedMinValue);
                    final boolean mightBeY = this.isNearThumb(x, normalizedMaxValue);
                    if (mightBeX && mightBeY)
                    {
                        // Both thumbs are under the touch: pick by the side of the bar that was touched
                        float selectNearer = x / getWidth();
                        // A touch on the right half of the view picks MIN, otherwise MAX; e.g.
                        // width 400 and x 300 give 0.75, so MIN.
                        pressedThumb = (selectNearer > 0.5f) ? Thumb.MIN : Thumb.MAX;
                    } else if (mightBeX)
                    {
                        pressedThumb = Thumb.MIN;
                    } else if (mightBeY)
                    {
                        pressedThumb = Thumb.MAX;
                    } else
                    {
                        pressedThumb = null;
                    }
                }
                // With no thumb hit, the base view handles the event and no drag starts.
                if (pressedThumb == null)
                {
                    return super.onTouchEvent(event);
                } else
                {
                    setPressed(true);
                    invalidate();
                    isDragging = true;
                    // Tracking right away jumps the pressed thumb to the touch x, and disallowing
                    // intercept keeps scrolling parents from taking the gesture.
                    trackTouchEvent(event);
                    this.disallowParentIntercept();
                }
                break;
            case MotionEvent.ACTION_MOVE:
            {
                if (pressedThumb != null)
                {

                    // Normally already true after a thumb press in ACTION_DOWN; otherwise the slop
                    // branch is what starts the drag.
                    if (isDragging)
                    {
                        trackTouchEvent(event);
                    } else
                    {
                        pointerIndex = event.findPointerIndex(this.activePointerId);
                        final float x = event.getX(pointerIndex);
                        // Dragging starts once the pointer is more than touchSlop from touchX;
                        // e.g. with touchX 100 and slop 16, x must go below 84 or above 116.
                        if (Math.abs(x - this.touchX) > this.touchSlop)
                        {
                            setPressed(true);
                            invalidate();
                            isDragging = true;
                            trackTouchEvent(event);
                            this.disallowParentIntercept();
                        }
                    }

                    // Fires on every move while a thumb is pressed, even when the value did not
                    // change.
                    if (this.notifyWhileDragging && listener != null)
                    {
                    	listener.onRangeChanged(getSelectedMinValue(), getSelectedMaxValue());
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            {
            	if (isDragging)
                {
                    trackTouchEvent(event);
                    isDragging = false;
                    setPressed(false);
                } else
                {
                    // Touch up when we never crossed the touch slop threshold
                    // should be interpreted as a tap-seek to that location.
                    isDragging = true;
                    // trackTouchEvent ignores isDragging and moves whichever thumb is pressed;
                    // with no thumb pressed it changes nothing.
                    trackTouchEvent(event);
                    isDragging = false;
                }
                // Clearing the thumb restores the normal bitmap for both on the next draw, and the
                // listener is told on every release that reaches here.
                pressedThumb = null;
                invalidate();
                if (listener != null)
                {
                    listener.onRangeChanged(getSelectedMinValue(), getSelectedMaxValue());
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
            {
                // The lifted pointer's index is taken from the index bits of the action.
                final int index = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = event.getPointerId(index);
                if (pointerId == this.activePointerId)
                {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    final int newPointerIndex = (index == 0) ? 1 : 0;
                    this.touchX = event.getX(newPointerIndex);
                    this.activePointerId = event.getPointerId(newPointerIndex);
                }
                invalidate();
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                // The last pointer index becomes the active one and touchX restarts there, so the
                // slop is measured from that pointer.
                final int index = event.getPointerCount() - 1;
                this.touchX = event.getX(index);
                this.activePointerId = event.getPointerId(index);
                invalidate();
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                // A cancel ends any drag and the pressed look, without moving a thumb or telling
                // the listener.
                if (isDragging)
                {
                    isDragging = false;
                    setPressed(false);
                }
                invalidate();
                break;
        }
        // Every event that reaches here is consumed.
        return true;
    }

    /**
     * Tracks the touch event
     * @param event
     */
    private final void trackTouchEvent(final MotionEvent event)
    {
        // Reads x for the active pointer, which the pointer-up and pointer-down cases may have
        // changed; only the pressed thumb moves.
        final int pointerIndex = event.findPointerIndex(this.activePointerId);
        final float x = event.getX(pointerIndex);
        if (Thumb.MIN.equals(pressedThumb))
        {
            setNormalizedMinValue(this.pixelToNormalized(x));
        } else if (Thumb.MAX.equals(pressedThumb))
        {
            setNormalizedMaxValue(this.pixelToNormalized(x));
        }
    }

    /**
     * Tries its best to allow parent not to intercept drag events.
     */
    private void disallowParentIntercept()
    {
        // The parent is null while the view is detached.
        if (this.getParent() != null)
        {
            this.getParent().requestDisallowInterceptTouchEvent(true);
        }

    }

    /**
     * Ensures correct size of the widget.
     */
    @Override
    protected synchronized void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec)
    {
        // Default width used when the parent gives no width constraint.
        int width = 200;
        if (View.MeasureSpec.UNSPECIFIED != View.MeasureSpec.getMode(widthMeasureSpec))
        {
            width = View.MeasureSpec.getSize(widthMeasureSpec);
        }
        // Height is the thumb bitmap height, shrunk to a given size but never grown; e.g. a 30 px
        // bitmap stays 30 with a size of 100 and becomes 20 with a size of 20.
        int height = normalBitmap.getHeight();
        if (View.MeasureSpec.UNSPECIFIED != View.MeasureSpec.getMode(heightMeasureSpec))
        {
            height = Math.min(height, View.MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Draws the widget on the canvas
     */
    @Override
    protected synchronized void onDraw(final Canvas canvas)
    {
        super.onDraw(canvas);

        // The background bar spans thumbPadding to width minus thumbPadding and is centered
        // vertically; e.g. height 30 and barHalfHeight 1.5 give top 14.25 and bottom 15.75.
        final RectF rect = new RectF(thumbPadding, (getHeight() - this.barHalfHeight) * 0.5f, getWidth()
            - thumbPadding, (this.getHeight() + this.barHalfHeight) * 0.5f);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF888888);
        paint.setAntiAlias(true);
        canvas.drawRect(rect, paint);

        // The same rect is reused for the selected segment, narrowed to the two thumb centers.
        rect.left = normalizedToPixel(this.normalizedMinValue);
        rect.right = normalizedToPixel(this.normalizedMaxValue);
        paint.setColor(HIGHLIGHT_COLOR);
        canvas.drawRect(rect, paint);

        // Thumbs are drawn last so they sit on the bar, and MAX is drawn after MIN so it covers
        // MIN where they overlap.
        this.drawThumb(this.normalizedToPixel(this.normalizedMinValue), Thumb.MIN.equals(pressedThumb), canvas);
        this.drawThumb(this.normalizedToPixel(this.normalizedMaxValue), Thumb.MAX.equals(pressedThumb), canvas);

    }

    @Override
    protected Parcelable onSaveInstanceState(){
        final Bundle bundle = new Bundle();
        // Base state is nested under SUPER so it can be handed back to the base class on restore.
        bundle.putParcelable("SUPER", super.onSaveInstanceState());
        bundle.putDouble("MIN", normalizedMinValue);
        bundle.putDouble("MAX", normalizedMaxValue);
        return bundle;
    }
 
    @Override
    protected void onRestoreInstanceState(final Parcelable parcel)
    {
        // Expects the parcel to be the Bundle built by onSaveInstanceState; the restored values
        // are written directly, without the setters' clamping, an invalidate call or a listener
        // call.
        final Bundle bundle = (Bundle) parcel;
        super.onRestoreInstanceState(bundle.getParcelable("SUPER"));
        normalizedMinValue = bundle.getDouble("MIN");
        normalizedMaxValue = bundle.getDouble("MAX");
    }
    
    /**
     * Draw the thumb.
     * @param normalizedThumbValue
     * @param pressed
     * @param canvas
     */
    private void drawThumb(final float normalizedThumbValue, final boolean pressed, final Canvas canvas)
    {
        // The x passed in is a pixel position from normalizedToPixel; subtracting half the bitmap
        // width and height centers the thumb on that x and on the view's vertical middle.
        canvas.drawBitmap(pressed ? activeBitmap : normalBitmap, normalizedThumbValue - halfBitmapWidth, (0.5f * getHeight())
            - this.halfBitmapHeight, paint);
    }

    /**
     * Decides whether the given x-coordinate lies on the thumb at the given normalized value.
     * @param touchX
     *            The x-coordinate of a touch event in screen space.
     * @return true if the touch is within half a thumb width of the thumb.
     */
    private boolean isNearThumb(final float touchX, final double normalizedThumbValue)
    {
        // E.g. a thumb centered at 120 with halfBitmapWidth 20 accepts touch x from 100 to 140.
        boolean ret = Math.abs(touchX - normalizedToPixel(normalizedThumbValue)) <= halfBitmapWidth;
        return ret;
    }

    public void setNormalizedMinValue(final double value)
    {
        // Caps the value at max minus gap, then clamps it to 0..1; e.g. max 0.6, gap 0.1 and value
        // 0.8 give 0.5, and if max minus gap is below 0 the result is 0.
        normalizedMinValue = Math.max(normalizedMinimum, Math.min(normalizedMaximum, Math.min(value, this.normalizedMaxValue - minimumGap)));
        invalidate();
    }

    public void setNormalizedMaxValue(final double value)
    {
        // Raises the value to at least min plus gap, then clamps it to 0..1; e.g. min 0.4, gap 0.1
        // and value 0.3 give 0.5.
        this.normalizedMaxValue = Math.max(normalizedMinimum, Math.min(normalizedMaximum, Math.max(value, this.normalizedMinValue + minimumGap)));
        invalidate();
    }
    
    /**
     * Converts a normalized value to a Number object in the value space
     * 0..1 -> min..max
     * @param normalized
     * @return
     */
    private double normalizedToValue(final double normalized)
    {
        double value;
        Number result;

        // Linear map from 0..1 onto absoluteMinValue..absoluteMaxValue, which with the fixed 0..1
        // range is the identity.
        value = absoluteMinValue + ((absoluteMaxValue - absoluteMinValue) * normalized);

        // Integral types truncate toward zero, e.g. 0.7 becomes 0 for LONG, INTEGER, SHORT or
        // BYTE; DOUBLE and BIG_DECIMAL keep the fraction, and FLOAT keeps it at float precision.
        switch (numberType)
        {
            case LONG:
                result = new Long((long) value);
                break;
            case DOUBLE:
                result = new Double(value);
                break;
            case INTEGER:
                result = new Integer((int) value);
                break;
            case FLOAT:
                result = new Float((float) value);
                break;
            case SHORT:
                result = new Short((short) value);
                break;
            case BYTE:
                result = new Byte((byte) value);
                break;
            case BIG_DECIMAL:
                result = new BigDecimal(value);
                break;
            default:
                throw new InstantiationError("can't convert " + numberType + " to a Number object");
        }

        return result.doubleValue();
    }

    /**
     * Converts a normalized value to an x-coordinate in screen space.
     * @param value
     *            The normalized value.
     * @return The x-coordinate.
     */
    private float normalizedToPixel(final double value)
    {
        // The usable track is the width minus the padding at both ends; e.g. width 400 and padding
        // 20 give 360, so 0.5 maps to 200.
        double range = getWidth() - (2.0f * thumbPadding);
        double val = thumbPadding + (range * value);
        return (float) val;
    }

    /**
     * Converts an x-coordinate in screen space into a normalized value between 0 and 1.
     * @param screenCoord
     * @return
     */
    private double pixelToNormalized(final float screenCoord)
    {
    	double result = 0;
        final int width = getWidth();
        if (width > (2 * thumbPadding)) // prevent division by zero, simply return 0.
        {
            // Inverse of normalizedToPixel, clamped to 0..1; e.g. x 110 with width 400 and padding
            // 20 gives 90/360 = 0.25.
            result = Math.min(1, Math.max(0, (screenCoord - thumbPadding) / (width - (2 * thumbPadding))));
        }
        return result;
    }

}
