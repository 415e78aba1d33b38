package com.zalsabex.ui.view.doodle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * A picture placed on the doodle (a sticker or the text): drawn centred on its position, scaled
 * and turned. A focused element shows its frame and, at the top-left corner, a delete mark.
 */
abstract class DoodleElement {
    /**
     * How far below the top a new text is placed.
     */
    static final int TOP_OFFSET = 80;
    private static final float DELETE_RADIUS = 24f;
    private static int nextId = 1;
    private static final Paint framePaint = new Paint();
    private static final Paint deletePaint = new Paint();

    static {
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3f);
        framePaint.setColor(Color.WHITE);
        deletePaint.setAntiAlias(true);
        deletePaint.setColor(Color.RED);
        deletePaint.setStrokeWidth(4f);
    }

    private final int id;
    protected Bitmap content;
    protected DoodlePoint position = new DoodlePoint(0, 0);
    private float scale = 1f;
    private float rotation;
    private boolean focused;

    DoodleElement() {
        this(nextId++);
    }

    DoodleElement(int id) {
        this.id = id;
        if (id >= nextId) {
            nextId = id + 1;
        }
    }

    abstract String getLabel();

    final int getId() {
        return this.id;
    }

    final DoodlePoint getPosition() {
        return new DoodlePoint(this.position);
    }

    final void setPosition(DoodlePoint point) {
        this.position = new DoodlePoint(point);
    }

    final float getX() {
        return this.position.x;
    }

    final float getY() {
        return this.position.y;
    }

    final float getWidth() {
        return this.content == null ? 0 : this.content.getWidth() * this.scale;
    }

    final float getHeight() {
        return this.content == null ? 0 : this.content.getHeight() * this.scale;
    }

    final float getRotation() {
        return this.rotation;
    }

    final boolean isFocused() {
        return this.focused;
    }

    final void setFocused(boolean focused) {
        this.focused = focused;
    }

    /**
     * (x, y) in the element's own unturned frame, relative to its centre.
     */
    private float[] toLocal(float x, float y) {
        double angle = Math.toRadians(-this.rotation);
        float dx = x - this.position.x;
        float dy = y - this.position.y;
        return new float[] {(float) (dx * Math.cos(angle) - dy * Math.sin(angle)), (float) (dx * Math.sin(angle) + dy * Math.cos(angle))};
    }

    final boolean hitTest(float x, float y) {
        float[] local = this.toLocal(x, y);
        return Math.abs(local[0]) <= this.getWidth() / 2 && Math.abs(local[1]) <= this.getHeight() / 2;
    }

    final boolean hitDelete(float x, float y) {
        if (!this.focused) {
            return false;
        }
        float[] local = this.toLocal(x, y);
        float dx = local[0] + this.getWidth() / 2;
        float dy = local[1] + this.getHeight() / 2;
        return dx * dx + dy * dy <= DELETE_RADIUS * DELETE_RADIUS;
    }

    /**
     * Takes the transformer's centre, size (by flag bit 2: width instead of the mean side) and,
     * with flag bit 1, its rotation; true when anything changed.
     */
    final boolean applyTransform(ElementTransformer transformer, int flags) {
        if (this.content == null) {
            return false;
        }
        boolean changed = false;
        if (transformer.x != this.position.x || transformer.y != this.position.y) {
            this.position = new DoodlePoint(transformer.x, transformer.y);
            changed = true;
        }
        float scale = (flags & 2) == 0
                ? transformer.size / ((this.content.getWidth() + this.content.getHeight()) / 2f)
                : transformer.width / this.content.getWidth();
        scale = Math.max(0.2f, Math.min(5f, scale));
        if (scale != this.scale) {
            this.scale = scale;
            changed = true;
        }
        if ((flags & 1) != 0 && transformer.rotation != this.rotation) {
            this.rotation = transformer.rotation;
            changed = true;
        }
        return changed;
    }

    void draw(Canvas canvas) {
        if (this.content == null) {
            return;
        }
        float w = this.content.getWidth();
        float h = this.content.getHeight();
        canvas.save();
        canvas.translate(this.position.x, this.position.y);
        canvas.rotate(this.rotation);
        canvas.scale(this.scale, this.scale);
        canvas.drawBitmap(this.content, -w / 2, -h / 2, null);
        canvas.restore();
        if (this.focused) {
            canvas.save();
            canvas.translate(this.position.x, this.position.y);
            canvas.rotate(this.rotation);
            float sw = this.getWidth() / 2;
            float sh = this.getHeight() / 2;
            canvas.drawRect(-sw, -sh, sw, sh, framePaint);
            canvas.drawCircle(-sw, -sh, DELETE_RADIUS, deletePaint);
            canvas.restore();
        }
    }
}
