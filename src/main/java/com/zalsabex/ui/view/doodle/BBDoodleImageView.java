package com.zalsabex.ui.view.doodle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.zalsabex.R;
import com.veltenex.loop.MainLoop;
import com.veltenex.prefs.GifUtils;
import com.veltenex.prefs.ToastManager;
import com.veltenex.ui.base.EditSuccessCallback;
import com.veltenex.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Main class for doodling image
 * Now consists of the following:
 *      - drawing tools (free drawing/erasing)
 *      - support stickers
 *      - support background picture 
 */
public class BBDoodleImageView extends View implements DoodleHandler {

    /**
     * Actual stroke size
     */
    private int brushSize;
    
    /**
     * Whether the eraser is active
     */
    private boolean erasing = false;
    
    /**
     * To distinguish between touch vs draw event
     */
    boolean drawing = true;
    
    /**
     * History of all actions since this view (incl. undo/redo)
     */
    List<DoodleAction> actions = new ArrayList<DoodleAction>();

    /**
     * Undone actions kept for redo
     */
    private List<DoodleAction> redoStack = new ArrayList<DoodleAction>();

    /**
     * Indicate the location of accumulated strokes inside actions
     */
    private List<Integer> strokeIndices = new ArrayList<Integer>();
    
    /**
     * Accumulation of elements on this doodle view
     */
    ArrayList<StickerElement> elements = new ArrayList<StickerElement>();

    /**
     * Echo user's actions for showing purpose, like erasing and doodling
     */
    private Canvas strokeCanvas;

    /**
     * Show a portion of actions which is currently erasing/drawing
     */
    Bitmap strokeBitmap;
    
    /**
     * Last point added to the current path
     */
    private float lastX;
    private float lastY;
    
    /**
     * Current frame width/height of this view
     */
    int viewWidth, viewHeight;
    
    /**
     * For scale background image to fit the current view
     */
    Bitmap backgroundBitmap;
    Matrix backgroundMatrix;
    int offsetX;
    int offsetY;
    int scaledWidth;
    int scaledHeight;
    private Path currentPath;
    private Paint strokePaint;
    private Paint eraserPaint;
    private Paint redrawPaint;
    private Paint bitmapPaint;
    private Paint letterboxPaint;
    
    /**
     * Stroke action recorded when a path is finished
     */
    private StrokeAction currentStroke;

    /**
     * This is only for accessing doodle state and queue the actions whenever
     * doodle view's state change, like undoable/redoable
     */
    private DoodleListener actionListener;

    /**
     * Track the starting-drag action for a doodle element (sticker)
     */
    private DoodleItem pendingDrag;
    
    /**
     * Track starting-drag action for doodle text
     */
    private TextAction pendingTextAction;
    
    /**
     * This is holding the snapshot of the actions history, for blitting purpose
     * when doing full redraw
     */
    private Snapshot snapshot;
    
    /**
     * Doodle text
     */
    DoodleText doodleText;
    
    /**
     * Detects drag gestures
     */
    private DragDetector dragDetector = new DragDetector(this);
    
    /**
     * Transform flags passed to the element transformer
     */
    private int transformFlags = 1;

    /**
     * The doodle element which gonna receive events from
     */
    DoodleElement selectedElement = null;
    private DoodleElement focusedElement = null;

    private long touchDownTime = 0L;
    private float touchDownX = 0f;
    private float touchDownY = 0f;

    private boolean frozen;

    /**
     * Bitmap to export: only the text image when there's nothing else on the
     * doodle, otherwise a render of the given view
     */
    static Bitmap renderExportBitmap(BBDoodleImageView view, View target) {
        // The text image alone is exported only when there is text, no sticker and no background,
        // and no pixel in the stroke bitmap is nonzero. Fully erased pixels read as 0, so they do
        // not count as strokes.
        boolean hasStroke = false;
        int stickerCount = view.elements != null ? view.elements.size() : 0;
        if (view.doodleText != null && stickerCount == 0 && view.backgroundBitmap == null) {
            int width = view.strokeBitmap.getWidth();
            int height = view.strokeBitmap.getHeight();
            outer:
            for (int px = 0; px < width; px++) {
                for (int py = 0; py < height; py++) {
                    // The scan stops at the first nonzero pixel. An empty bitmap costs a full
                    // width x height pass.
                    if (view.strokeBitmap.getPixel(px, py) != 0) {
                        hasStroke = true;
                        break outer;
                    }
                }
            }
            if (!hasStroke) {
                return view.doodleText.getContent();
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(view.viewWidth, view.viewHeight, Bitmap.Config.ARGB_8888);
        target.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Always clears drawing and returns false; the drawing argument is not read.
     */
    static boolean stopDrawing(BBDoodleImageView view, boolean drawing) {
        view.drawing = false;
        return false;
    }
    
    public BBDoodleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            // Forces software rendering on API 11 and up, where hardware acceleration exists.
            // Older releases already draw views in software.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // Setup drawing paint with pen mode on
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        // Setup drawing paint, eraser
        eraserPaint = new Paint();
        eraserPaint.setColor(Color.WHITE);
        eraserPaint.setAntiAlias(true);
        eraserPaint.setDither(true);
        eraserPaint.setStyle(Paint.Style.STROKE);
        eraserPaint.setStrokeJoin(Paint.Join.ROUND);
        eraserPaint.setStrokeCap(Paint.Cap.ROUND);
        // DST_OUT removes the stroke's coverage from the destination alpha, so erasing makes
        // strokeBitmap transparent. The background then shows through instead of white paint. Only
        // the paint's alpha matters, not its white color.
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        // Setup redraw paint, which is used for redrawing history
        redrawPaint = new Paint();
        redrawPaint.setAntiAlias(true);
        redrawPaint.setDither(true);
        redrawPaint.setStyle(Paint.Style.STROKE);
        redrawPaint.setStrokeJoin(Paint.Join.ROUND);
        redrawPaint.setStrokeCap(Paint.Cap.ROUND);

        // Use for adding bitmap
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setDither(true);
        bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        
        // Use for drawing letterbox area
        letterboxPaint = new Paint();
        letterboxPaint.setStyle(Paint.Style.FILL);
        letterboxPaint.setColor(Color.BLACK);
        
        // prepare touching path
        currentPath = new Path();

    }

    /**
     * Refresh this view, pretty much for text changes, etc..
     */
    public final void refresh() {
        if (doodleText != null) {
            doodleText.refreshView();
        }
        
        invalidate();
    }

    /**
     * Temporary freeze this doodle view. No touch event received
     */
    public final void freeze() {
        frozen = true;
    }

    /**
     * Unfreeze this doodle view. Accept all touch event 
     */
    public final void unfreeze() {
        frozen = false;
    }
    
    /**
     * Set the listener for receiving doodle action events
     */
    public void setActionListener(DoodleListener listener) {
        actionListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setWidthHeight(w, h);
    }
    
    @Override
    protected void onDraw(Canvas canvas) {

        // 1. Draw background (scaled to fit inside the view)
        // 2. Draw stroke bitmap and pending stroke
        // 3. Draw stickers and text
        // 4. Draw letterbox area
        
        if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
            if (backgroundMatrix != null) {
                canvas.drawBitmap(backgroundBitmap, backgroundMatrix, bitmapPaint);
            } 
            else {
                // Should never reach here; fall back to drawing at an offset
                int startX = viewWidth - backgroundBitmap.getWidth();
                int startY = viewHeight - backgroundBitmap.getHeight();
                // Aligns the bitmap's bottom-right corner with the view's bottom-right corner.
                // This branch is reached when the view size or bitmap size was not positive at
                // matrix time.
                canvas.drawBitmap(backgroundBitmap, startX, startY, bitmapPaint);
                Logger.error("backgroundMatrix is null, this should not happen ");
            }
        } 
        else {
            // Draw plain white background
            canvas.drawColor(Color.WHITE);
        }
        
        // Draw finished strokes
        canvas.drawBitmap(strokeBitmap, 0, 0, bitmapPaint);
        
        // While erasing, the path is already applied to strokeCanvas on every move. Drawing it
        // here too would paint it with the pen paint.
        if (!erasing) {
            // Draw pending stroke if any
            canvas.drawPath(currentPath, strokePaint);
        }
        
        // Draw stickers
        for (StickerElement element : elements) {
            element.draw(canvas);
        }
        
        // Draw text content
        if (doodleText != null) {
            doodleText.draw(canvas);
        }
        
        // Cover the area outside the background image
        if (backgroundMatrix != null) {
            // Only one pair of bars is drawn. It is left and right when offsetX > 0, otherwise top
            // and bottom. In the 1080x1920 example, this covers y 0 to 420 and y 1500 to 1920.
            if (offsetX > 0) {
                canvas.drawRect(0, 0, offsetX, viewHeight, letterboxPaint);
            } 
            else if (offsetY > 0) {
                canvas.drawRect(0, 0, viewWidth, offsetY, letterboxPaint);
            }
            if (offsetX > 0) {
                canvas.drawRect(offsetX + scaledWidth, 0, viewWidth, viewHeight, letterboxPaint);
            }
            else {
                canvas.drawRect(0, offsetY + scaledHeight, viewWidth, viewHeight, letterboxPaint);
            }
        }
    }

    /**
     * (Re)Compute the matrix that fits the background image centered inside
     * this view, along with the letterbox bounds
     */
    final void computeBackgroundMatrix() {
        if (backgroundBitmap != null) {
            int bw = backgroundBitmap.getWidth();
            int bh = backgroundBitmap.getHeight();
            if (bh > 0 && bw > 0 && viewWidth > 0 && viewHeight > 0) {
                backgroundMatrix = new Matrix();
                
                // Fit inside the view: use the smaller ratio
                float hRatio = (float)viewHeight / (float)bh;
                float wRatio = (float)viewWidth / (float)bw;
                
                // The smaller ratio fits the whole image inside the view, leaving bars on one
                // axis.
                float scale = hRatio < wRatio ? hRatio : wRatio;
                
                backgroundMatrix.postScale(scale, scale);
                this.scaledHeight = (int)(bh * scale);
                this.scaledWidth = (int)(bw * scale);
                
                // The int cast applies before the division, so the halving is integer division.
                // Example: a 1080x1920 view with a 1000x1000 image gives scale 1.08, scaled size
                // 1080x1080, offsetX 0 and offsetY (1920-1080)/2 = 420.
                offsetX = (int) (viewWidth - (bw * scale)) / 2;
                offsetY = (int) (viewHeight - (bh * scale)) / 2;

                // Translating after scaling keeps the offsets in view pixels.
                backgroundMatrix.postTranslate(offsetX, offsetY);
            }
            else {
                // Here the offsets and scaled sizes keep their previous values. Only the matrix is
                // cleared, which also turns off the letterbox drawing.
                backgroundMatrix = null;
            }
        }
        else {
            backgroundMatrix = null;
            scaledHeight = scaledWidth = offsetX = offsetY = 0;
        }
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (frozen) {
            // A frozen view consumes every event, so nothing reaches the parent and no listener is
            // called.
            return true;
        }
        
        if (event.getAction() == MotionEvent.ACTION_DOWN ||
                event.getAction() == MotionEvent.ACTION_MOVE) {
            // actionListener is used without a null check here and in the undo/redo updates.
            // setActionListener must run before the first touch.
            actionListener.onTouchStart();
        }
        else if (event.getAction() == MotionEvent.ACTION_UP ||
                event.getAction() == MotionEvent.ACTION_CANCEL) {
            actionListener.onTouchEnd();
        }
        
        if (!drawing) {
            if (dragDetector.isDragEvent(event)) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Only one drag is tracked at a time. pendingDrag stays set until ACTION_UP or
                    // ACTION_CANCEL records it.
                    if (selectedElement != null && pendingDrag == null) {
                        // Keep track of drag action
                        pendingDrag = new DoodleItem(4);
                        pendingDrag.level = selectedElement.getId();
                        pendingDrag.label = selectedElement.getLabel();
                        pendingDrag.leftItem = new DoodlePoint(selectedElement.getPosition());
                    }
                }
            }
            else if (event.getAction() == MotionEvent.ACTION_UP ||
                    event.getAction() == MotionEvent.ACTION_CANCEL) {
                if (selectedElement != null && pendingDrag != null) {
                    pendingDrag.rightItem = new DoodlePoint(selectedElement.getPosition());
                    
                    // Queue and update dragging move action
                    actions.add(pendingDrag);
                    pendingDrag = null;
                    
                    // Any new action invalidates the redo history, and the listener hears about it
                    // only when the stack had entries.
                    if (!redoStack.isEmpty()) {
                        redoStack.clear();
                        actionListener.onRedoStateChanged(false);
                    }
                }
            }
            
            // Consume all touch events as long as there's a selected element
            if (selectedElement != null) {
                // While a sticker is selected, drawing never starts.
                return true;
            }
            
            if (dragDetector.isDragEvent(event)) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Type 22 records a text move. previousPosition is restored by undo and
                    // position by redo.
                    if (focusedElement != null && pendingTextAction == null) {
                        // Prepare for the available moving
                        pendingTextAction = new TextAction(22);
                        pendingTextAction.previousPosition = new DoodlePoint(focusedElement.getPosition());
                    }
                }
            }
            else if (event.getAction() == MotionEvent.ACTION_UP ||
                    event.getAction() == MotionEvent.ACTION_CANCEL) {
                if (focusedElement != null && pendingTextAction != null) {
                    pendingTextAction.position = new DoodlePoint(focusedElement.getPosition());
                    
                    // Queue and commit the moving action
                    actions.add(pendingTextAction);
                    pendingTextAction = null;
                    pendingDrag = null;
                    
                    if (!redoStack.isEmpty()) {
                        redoStack.clear();
                        actionListener.onRedoStateChanged(false);
                    }
                }
            }
            
            // Consume event as long there's focused element
            if (focusedElement != null) {
                return true;
            }
        }
        
        // User is interacting with the drawing canvas
        final float x = event.getX();
        final float y = event.getY();
        
        boolean skipInvalidate = false;
        
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // Reached only with no selected or focused element, or while drawing was already on. A
            // new touch always starts a fresh stroke.
            drawing = true;
            currentStroke = null;
            currentPath.moveTo(x, y);
            
            lastX = x;
            lastY = y;
            
            touchDownTime = System.currentTimeMillis();
            touchDownX = x;
            touchDownY = y;
            break;
            
        case MotionEvent.ACTION_MOVE:
            if (drawing) {
                float dx = Math.abs(x - lastX);
                float dy = Math.abs(y - lastY);
                // Moves under 4 px on both axes are dropped, which thins out jittery points. lastX
                // and lastY stay put until the finger moves far enough.
                if (dx >= 4.0f || dy >= 4.0f) {
                    // Smoothing: the previous point is the control point and the midpoint is the
                    // end point. Example: last (100,100), new (110,104) gives
                    // quadTo(100,100,105,102).
                    currentPath.quadTo(lastX, lastY, (x + lastX)/2, (y + lastY)/2);
                    lastX = x;
                    lastY = y;
                }
                
                if (erasing) {
                    // The whole path is redrawn into the bitmap on each move. Pixels already fully
                    // cleared stay cleared.
                    strokeCanvas.drawPath(currentPath, eraserPaint);
                }
            }
            else {
                skipInvalidate = true;
            }
            break;
        case MotionEvent.ACTION_UP:
            if (drawing) {
                // A touch shorter than 200 ms that stays within 5 px on both axes is treated as a
                // tap. It is thrown away without recording an action or clearing the redo stack.
                if (System.currentTimeMillis() - touchDownTime < 200L
                        && Math.abs(x - touchDownX) < 5f
                        && Math.abs(y - touchDownY) < 5f) {
                    // Discard this as tap event
                    currentPath = new Path();
                    drawing = false;
                    skipInvalidate = true;
                    break;
                }
                
                // The last quadTo ends at a midpoint, so this closes the path to the lift point.
                currentPath.lineTo(x, y);

                if (erasing) {
                    strokeCanvas.drawPath(currentPath, eraserPaint);
                    currentStroke = new StrokeAction(2);
                    currentStroke.color = eraserPaint.getColor();
                    currentStroke.width = eraserPaint.getStrokeWidth();
                    // The action keeps this Path object itself. That is why currentPath is
                    // replaced with a new Path below instead of being reset.
                    currentStroke.path = currentPath;
                    
                    // Queue this action for undo/redo
                    actions.add(currentStroke);
                } else {
                    strokeCanvas.drawPath(currentPath, strokePaint);

                    currentStroke = new StrokeAction(1);
                    currentStroke.color = strokePaint.getColor();
                    currentStroke.width = strokePaint.getStrokeWidth();
                    currentStroke.path = currentPath;
                    
                    // Queue this action for undo/redo
                    actions.add(currentStroke);
                }

                int index = actions.size();
                // strokeIndices holds the position in actions of every stroke or erase, in drawing
                // order. Undo and redo depend on it matching actions.
                strokeIndices.add(index - 1);

                updateUndoState();
                if (!redoStack.isEmpty()) {
                    redoStack.clear();
                    actionListener.onRedoStateChanged(false);
                }

                // kill this so we don't double draw
                currentPath = new Path();
                drawing = false;
            }
            else {
                skipInvalidate = true;
            }
            break;
        case MotionEvent.ACTION_CANCEL:
            if (drawing) {
                if (erasing) {
                    // The erase was applied on every move, so rebuild the recorded strokes
                    strokeBitmap.eraseColor(Color.TRANSPARENT);
                    for (Integer i : strokeIndices) {
                        replayAction(actions.get(i));
                    }
                }
                currentPath = new Path();
                drawing = false;
            }
            break;
        }
        
        if (!skipInvalidate) {
            invalidate();
        }
        
        return true;
    }
    
    /**
     * Create the stroke bitmap and canvas once the width/height is known
     */
    public void setWidthHeight(int w, int h) {
        // Only the first positive size creates the stroke bitmap. Later size changes are ignored
        // and viewWidth/viewHeight keep their first values, unless release() has nulled the
        // bitmap.
        if (w > 0 && h > 0 && strokeBitmap == null) {
            this.viewWidth = w;
            this.viewHeight = h;
            // Setup strokes canvas
            strokeBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
            strokeCanvas = new Canvas(strokeBitmap);
            
            // Background matrix
            computeBackgroundMatrix();
        }
    }
    
    /**
     * Add sticker to the doodle view
     */
    public final void addSticker(String label) {
        StickerElement element = new StickerElement(getContext(), label);
        // A sticker that is not loaded yet is finished later by StickerLoadCallback on the main
        // loop, and no add action is recorded here.
        if (!element.isLoaded()) {
            // Alert user a delay of animation
            ToastManager.showToastResource(R.string.hud_loading_sticker);
            
            // Queue animation on async
            MainLoop.getInstance().post(new StickerLoadCallback(this, label, element));
        }
        else {
            // Set proper property for this new object
            element.setFocused(true);
            
            // Unfocused text
            if (doodleText != null) {
                doodleText.setFocused(false);
            }
            
            // This should disable drawing
            drawing = false;
            
            // Unfocused other elements, if any
            for (StickerElement e : elements) {
                e.setFocused(false);
            }
            
            // Include in temporary element list for rendering 
            elements.add(element);

            // Set selected as this element
            selectedElement = element;
            
            // Prepare for undo/redo
            DoodleItem action = new DoodleItem(3);
            action.level = element.getId();
            action.label = label;
            
            actions.add(action);
            
            updateUndoState();
            invalidate();
        }
        
        // The redo stack is cleared even when the sticker is still loading.
        if (!redoStack.isEmpty()) {
            redoStack.clear();
            actionListener.onRedoStateChanged(false);
        }
    }

    /**
     * Used by undo and redo to recreate a sticker under its earlier id, so later move and remove
     * actions keyed by that id still match. It records no action.
     */
    private void loadSticker(String label, int previousId) {
        StickerElement element = new StickerElement(getContext(), label, previousId);
        if (!element.isLoaded()) {
            // Alert user a delay of animation
            ToastManager.showToastResource(R.string.hud_loading_sticker);
            
            // Queue animation on async
            MainLoop.getInstance().post(new TextStickerLoadCallback(this, label, element));
        }
        else {
            // Set proper property for this new object
            element.setFocused(true);
            
            // This should disable drawing
            drawing = false;
            
            // Unfocused other elements, if any
            for (StickerElement e : elements) {
                e.setFocused(false);
            }
            
            // Include in temporary element list for rendering 
            elements.add(element);

            // Set selected as this element
            selectedElement = element;
        }
    }

    @Override
    public final DoodleElement handleTouch(TouchPoint touchPoint) {
        // Dispatch touch events to the requested views
        final float x = touchPoint.getX();
        final float y = touchPoint.getY();
        
        boolean locked = false;
        
        // Selection is rebuilt on every touch. Text is tested first, so it wins over any sticker
        // beneath it.
        selectedElement = null;
        focusedElement = null;
        
        if (doodleText != null) {
            if (doodleText.hitDelete(x, y)) {
                // Removing the doodle text
                Logger.info("should delete the doodle text");
                
                // Remove focus
                if (focusedElement != null) {
                    focusedElement = null;
                }
                
                // Add removing action
                TextAction action = new TextAction(21);
                // Content and position are kept so undo can rebuild the text through restoreText.
                action.content = doodleText.getContent();
                action.position = doodleText.getPosition();
                actions.add(action);
                
                DoodleText.release();
                doodleText = null;

                actionListener.onTextDeleted();
                invalidate();
            }
            else if (doodleText.hitTest(x, y)) {
                // Should be focus for user interaction
                Logger.info("should get focused!");
                if (!doodleText.isFocused()) {
                    doodleText.setFocused(true);
                }
                
                // Selected element should be this
                focusedElement = doodleText;
                
                // Deselect every sticker
                deselectAll();
                return focusedElement;
            }
            else {
                // Blur it!
                doodleText.setFocused(false);
            }
        }
        
        // Iterate over all stickers
        final int size = elements.size();
        // Walks from the end of the list, which is drawn last and so sits on top. The first hit is
        // selected and later hits are unfocused.
        for (int idx = size - 1; idx >= 0; idx--) {
            DoodleElement element = elements.get(idx);
            
            if (element.hitDelete(x, y)) {
                // Removing this sticker!
                if (selectedElement == element) {
                    selectedElement = null;
                }
                elements.remove(element);

                DoodleItem action = new DoodleItem(5);
                action.level = element.getId();
                action.label = element.getLabel();
                
                actions.add(action);
                invalidate();
            }
            else if (element.hitTest(x, y)) {
                // should get focused
                if (!locked) {
                    locked = true;
                    selectedElement = element;
                    element.setFocused(true);   
                }
                else {
                    element.setFocused(false);
                }
                
                // bring this view to front, temporary
                elements.remove(selectedElement);
                elements.add((StickerElement) selectedElement);
            }
            else {
                element.setFocused(false);
            }
        }
        
        return selectedElement;
    }

    @Override
    public final void bringToFront(DoodleElement element) {
        if (element != null && element instanceof StickerElement) {
            elements.remove(element);
            elements.add((StickerElement) element);
        }
        
        invalidate();
    }

    @Override
    public final void drawElementFrame(DoodleElement element, ElementTransformer transformer) {
        // Bit value 2 chooses between passing the average of width and height and passing them
        // separately. Bit value 1 feeds the eighth argument. With transformFlags = 1, a 200x100
        // element passes 150.
        transformer.setFrame(
                element.getX(), element.getY(),
                (transformFlags & 2) == 0, (element.getWidth() + element.getHeight())/2.0f,
                (transformFlags & 2) != 0, element.getWidth(), 
                element.getHeight(), (transformFlags & 1) != 0, 
                element.getRotation());
    }

    @Override
    public final boolean transformElement(DoodleElement element, ElementTransformer transformer) {
        boolean changed = element.applyTransform(transformer, transformFlags);
        if (changed) {
            invalidate();
        }
        
        return changed;
    }

    /**
     * Set the current brush color
     */
    public void setColor(int color) {
        strokePaint.setColor(color);
    }

    /**
     * Accessor to retrieve current brush color
     */
    public int getColor() {
        return strokePaint.getColor();
    }

    /**
     * Set the size of the brush. This is the size for both drawing and erasing
     * tool
     */
    public void setBrushSize(int brushSize) {
        // Recorded strokes keep their own width, so resizing affects only new strokes.
        this.brushSize = brushSize;
        strokePaint.setStrokeWidth(brushSize);
        eraserPaint.setStrokeWidth(brushSize);
    }

    /**
     * Set whether the eraser should be active
     */
    public void setErase(boolean isErase) {
        this.erasing = isErase;
    }

    /**
     * Retrieve whether eraser is active
     */
    public boolean getErase() {
        return this.erasing;
    }
    
    /**
     * Clear ALL action data and rendering
     */
    public final void clearDoodle() {
        // Clear bitmap
        strokeBitmap.eraseColor(Color.TRANSPARENT);
        
        // Recycle background bitmap, nulled the content
        if (backgroundBitmap != null) {
            if (!backgroundBitmap.isRecycled()) {
                backgroundBitmap.recycle();
            }
            backgroundBitmap = null;
        }
        
        // Reset current path
        currentPath.reset();
        
        // Release and remove all stickers
        for (StickerElement e : elements) {
            e.release();
        }
        elements.clear();
        
        if (doodleText != null) {
            DoodleText.release();
            doodleText = null;
        }
        
        // Reset the doodle states
        resetState();

        // Redraw itself
        invalidate();
    }

    /**
     * Undo from current stack. Support different actions (including
     * strokes/elements, etc..)Reproduce the actions to the current stroke
     * canvas
     */
    public final void undo() {
        // Nothing to undo
        if (actions.isEmpty()) {
            return;
        }
        
        DoodleAction action = actions.remove(actions.size() - 1);
        
        // add to redo stack
        redoStack.add(action);
        
        // update undo state
        updateUndoState();

        // Size 1 means the stack was empty before, so redo only now becomes available.
        if (redoStack.size() == 1) {
            actionListener.onRedoStateChanged(true);
        }

        switch (action.type) {
        case 1: // stroke
        case 2: // erase
            // Stroke or erasing, undo to previous stroke
            strokeIndices.remove(strokeIndices.size() - 1);
            
            // Each undo pops one stroke index, clears the stroke bitmap and replays the remaining
            // strokes. The replay starts from the cached snapshot when there is one, otherwise
            // from the first stroke. Only strokes and erases live on this bitmap, so other action
            // types are not replayed here.
            int since = 0;
            int size = strokeIndices.size();
            strokeBitmap.eraseColor(Color.TRANSPARENT);
            
            // Reproduce actions from strokes history
            if (snapshot != null) {
                // snapshot.index is a position in strokeIndices, not in actions. The snapshot
                // holds every stroke up to and including that position. It can be reused only
                // while that stroke still exists, and replay then resumes at the next position.
                if (snapshot.index < size) { // still within limit? just continue 
                    // Reuse snapshot
                    strokeCanvas.drawBitmap(snapshot.bitmap, 0f, 0f, bitmapPaint);
                    since = snapshot.index + 1;
                }
                else {
                    // Snapshot is past the remaining strokes, drop it
                    if (snapshot.bitmap != null && !snapshot.bitmap.isRecycled()) {
                        snapshot.bitmap.recycle();
                        snapshot.bitmap = null;
                        snapshot = null;
                    }
                }
            }
            
            List<Integer> list = strokeIndices.subList(since, size);
            if (list != null && list.size() > 0) {
                // Example: with 25 strokes left, bound = 15, and the snapshot is taken right after
                // the stroke at position 15 is replayed. The next undo leaves 24 strokes, 15 < 24,
                // so only positions 16 to 23 are redrawn. With 10 or fewer strokes, bound <= 0 and
                // no new snapshot is taken.
                int bound = strokeIndices.size() - 10;
                
                // Take a new snapshot at the stroke 10 positions from the end
                int anchor = bound > 0 ? strokeIndices.get(bound) : -1;
                for (Integer i : list) {
                    DoodleAction blitz = actions.get(i);
                    replayAction(blitz);
                    
                    // Trigger snapshot view state for optimization here 
                    if (i == anchor) {
                        if (snapshot == null) {
                            // First time
                            snapshot = new Snapshot();
                        }
                        else if (snapshot.bitmap != null && !snapshot.bitmap.isRecycled()) {
                            snapshot.bitmap.recycle();
                        }
                        
                        // The snapshot stores the strokeIndices position, while the anchor is the
                        // actions index.
                        snapshot.index = bound;
                        // The snapshot is a separate mutable copy, so later drawing into
                        // strokeBitmap does not alter it.
                        snapshot.bitmap = strokeBitmap.copy(Bitmap.Config.ARGB_8888, true);
                        Logger.debug("Save snapshot:%d", anchor);
                    }
                }
            }
            break;

        case 3: // sticker added
            DoodleItem item = (DoodleItem) action;

            // Should iterate over elements to find which sticker to remove
            for (StickerElement element : elements) {
                if (element.getId() == item.level) {
                    elements.remove(element);
                    // Leaving the loop right after the removal avoids a
                    // ConcurrentModificationException from the for-each iterator.
                    break;
                }
            }
            break;

        case 5: // sticker removed
            DoodleItem re_item = (DoodleItem) action;

            loadSticker(re_item.label, re_item.level);
            break;

        case 4: // sticker moved
            DoodleItem mv_item = (DoodleItem) action;
            
            for (StickerElement element : elements) {
                if (element.getId() == mv_item.level) {
                    // Undo of a move puts the sticker back at leftItem, the position captured on
                    // ACTION_DOWN. Redo uses rightItem instead.
                    element.setPosition(mv_item.leftItem);
                }
            }
            break;

        case 6: // background set
            if (backgroundBitmap != null) {
                if (!backgroundBitmap.isRecycled()) {
                    backgroundBitmap.recycle();
                }
                backgroundBitmap = null;
            }
            break;

        case 7: // background removed
            loadBackground(((BackgroundAction) action).uri);
            break;

        case 20: // text added
            if (doodleText != null) {
                DoodleText.release();
                doodleText = null;
            }
            break;
            
        case 21: // text deleted
            restoreText((TextAction) action);
            break;
            
        case 22: // text moved
            if (doodleText != null) {
                TextAction unmove_item = (TextAction) action;
                doodleText.setPosition(unmove_item.previousPosition);
                drawing = false;
            }
            break;
        }
        
        invalidate();
    }

    /**
     * Re-do the previous undo. The undo stack should be ready and not cleared
     * yet
     */
    public final void redo() {
        if (redoStack.isEmpty()) {
            return;
        }

        // remove and push it back
        DoodleAction action = redoStack.remove(redoStack.size() - 1);
        actions.add(action);
        
        if (action.type == 1 ||
            action.type == 2) {
            final int index = actions.size() - 1;
            // The index must be pushed before replaying, so that a later undo pops this stroke.
            strokeIndices.add(index);
        }
        
        // A redone stroke is the newest, so it is drawn on top of the current bitmap without a
        // full redraw.
        replayAction(action);

        // Nothing left to redo
        if (redoStack.isEmpty()) {
            actionListener.onRedoStateChanged(false);
        }
        
        updateUndoState();
        invalidate();
    }

    private void replayAction(DoodleAction action) {
        switch (action.type) {
        case 1: // stroke
            final StrokeAction stroke = (StrokeAction) action;
            
            redrawPaint.setColor(stroke.color);
            redrawPaint.setStrokeWidth(stroke.width);
            // redrawPaint is shared by strokes and erases, so the eraser transfer mode set by case
            // 2 must be cleared here.
            redrawPaint.setXfermode(null);

            strokeCanvas.drawPath(stroke.path, redrawPaint);
            break;

        case 2: // erase
            final StrokeAction eraser = (StrokeAction) action;

            redrawPaint.setColor(eraser.color);
            redrawPaint.setStrokeWidth(eraser.width);
            // Same effect as eraserPaint: the stroke's coverage is removed from the bitmap's
            // alpha.
            redrawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

            strokeCanvas.drawPath(eraser.path, redrawPaint);
            break;

        case 3: // sticker added
            DoodleItem item = (DoodleItem) action;
            
            loadSticker(item.label, item.level);
            break;

        case 5: // sticker removed
            DoodleItem re_item = (DoodleItem) action;

            for (StickerElement element : elements) {
                if (element.getId() == re_item.level) {
                    elements.remove(element);
                    // Leaving the loop right after the removal avoids a
                    // ConcurrentModificationException from the for-each iterator.
                    break;
                }
            }
            break;

        case 4: // sticker moved
            DoodleItem mv_item = (DoodleItem) action;

            for (StickerElement element : elements) {
                if (element.getId() == mv_item.level) {
                    element.setPosition(mv_item.rightItem);
                }
            }
            break;

        case 6: // background set
            loadBackground(((BackgroundAction) action).uri);
            break;

        case 7: // background removed
            if (backgroundBitmap != null) {
                if (!backgroundBitmap.isRecycled()) {
                    backgroundBitmap.recycle();
                }
                backgroundBitmap = null;
            }
            break;

        case 20: // text added
            restoreText((TextAction) action);
            break;

        case 21: // text deleted
            if (doodleText != null) {
                DoodleText.release();
                doodleText = null;
            }
            break;
            
        case 22: // text moved
            if (doodleText != null) {
                TextAction move_item = (TextAction) action;
                doodleText.setPosition(move_item.position);
                drawing = false;
            }
            break;
        }
    }

    /**
     * Reset the state and free doodle resources. This is the complete reset
     */
    private void resetState() {
        redoStack.clear();
        actions.clear();
        
        strokeIndices.clear();
        if (snapshot != null) {
            if (snapshot.bitmap != null &&
                    !snapshot.bitmap.isRecycled()) {
                snapshot.bitmap.recycle();
            }
            snapshot = null;
        }
        
        // Computing background matrix again
        computeBackgroundMatrix();
    }
    
    /**
     * Complete release and reset all resources used in this doodler
     */
    public final void release() {
        // resetState recomputes the matrix before the background is recycled here. Nulling
        // strokeBitmap lets setWidthHeight create a new one on the next size change.
        resetState();
        
        if (backgroundBitmap != null) {
            backgroundBitmap.recycle();
            backgroundBitmap = null;
        }
        
        if (strokeBitmap != null) {
            strokeBitmap.recycle();
            strokeBitmap = null;
        }
    }
    
    public void setBackgroundUri(Uri uri) {
        bolts.Task.callInBackground(new BackgroundLoadTask(this, uri))
        .onSuccess(new BackgroundLoadCallback(this), bolts.Task.UI_THREAD_EXECUTOR);
    }

    private void loadBackground(Uri uri) {
        // The previous background is replaced before the matrix is recomputed for the new size.
        this.backgroundBitmap = GifUtils.getInstance().loadBitmap(uri);

        // Recompute the background matrix
        computeBackgroundMatrix();
        
        invalidate();
    }
    
    /**
     * Unfocus the elements and export the doodle through a background task
     */
    public final void exportImage(EditSuccessCallback successCallback) {
        // Remove edit state from the selected object
        if (selectedElement != null && selectedElement.isFocused()) {
            // Focus is cleared before ExportTask runs, so the render sees every element unfocused.
            selectedElement.setFocused(false);
            
            // Redraw anyway
            invalidate();
        }
        
        if (doodleText != null && doodleText.isFocused()) {
            doodleText.setFocused(false);
            invalidate();
        }
        
        ExportTask exportTask = new ExportTask(this);
        bolts.Task.callInBackground(exportTask).continueWith(new ExportCallback(this, successCallback), bolts.Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Check for actions. This is to indicate there's something on this view
     */
    public final boolean hasContent() {
        // Undone actions sit in redoStack and do not count. An image whose every action was undone
        // reports no content unless stickers or a background remain.
        return !actions.isEmpty() || !elements.isEmpty() || backgroundBitmap != null;
    }
    
    public final void addText(EditText input) {
        if (input.getText().length() > 0) {
            try {
                // Create doodle text if none exists
                if (doodleText == null) {
                    doodleText = new DoodleText(getContext());
                }
                
                // Set content to be use
                doodleText.setText(input);
                doodleText.setFocused(true);
                
                // Adjust its position
                DoodlePoint point = doodleText.getPosition();
                // The text is centered horizontally and pushed down by TOP_OFFSET. With a
                // background it is also pushed down by offsetY, to start inside the image rather
                // than the top bar.
                point.x = viewWidth / 2;
                point.y += DoodleElement.TOP_OFFSET;
                
                if (backgroundBitmap != null) {
                    point.y += offsetY;
                }
                
                doodleText.setPosition(point);
                
                // Always deselect every sticker
                deselectAll();

                invalidate();
                
                // Stop any action
                drawing = false;
                
                // Add to action list
                TextAction action = new TextAction(20);
                action.content = doodleText.getContent();
                action.position = doodleText.getPosition();
                actions.add(action);
                
                updateUndoState();
            } catch (Error e) {
                // Most likely cause is out of memory
                Logger.error("mostly out of memory error");
                // An Error here can leave doodleText created or changed without a matching text
                // action in the history.
                ToastManager.showToastResource(R.string.alert_doodle_error);
            }
        }
    }
    
    /**
     * Restore the doodle text from a recorded text action
     */
    private void restoreText(TextAction action) {
        // Shared by undo of a text delete and redo of a text add. The new text replaces any
        // current doodleText.
        try {
            // Create new text view and restore the text content
            DoodleText newText = new DoodleText(getContext());
            newText.restore(action.content, action.position);
            
            doodleText = newText;
            drawing = false;
            
            doodleText.setFocused(true);
            
            // Always deselect every sticker
            deselectAll();
            invalidate();
        } catch (Error e) {
            // Most likely cause is out of memory
            Logger.error("mostly out of memory error");
            ToastManager.showToastResource(R.string.alert_doodle_error);
        }
    }
    
    /**
     * This is to de-select all sticker and deactivate the deletion
     */
    private void deselectAll() {
        if (elements != null) {
            for (StickerElement element : elements) {
                element.setFocused(false);
            }
        }
    }
    
    
    final void updateUndoState() {
        // The listener is told only on the 0 and 1 transitions. Every add must call this so the
        // first action enables undo.
        if (actions.isEmpty()) {
            actionListener.onUndoStateChanged(false);
        }
        else if (actions.size() == 1) {
            actionListener.onUndoStateChanged(true);
        }
    }
}
