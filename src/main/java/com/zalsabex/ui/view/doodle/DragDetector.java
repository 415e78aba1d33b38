package com.zalsabex.ui.view.doodle;

import android.view.MotionEvent;

/**
 * Turns touches on an element into moves: one finger drags it, two fingers scale and turn it. A
 * touch that picks no element is no drag. The same event asked about twice gets the same answer
 * without being applied again.
 */
final class DragDetector {
    private final DoodleHandler handler;
    private DoodleElement element;
    private final ElementTransformer transformer = new ElementTransformer();
    private float lastX;
    private float lastY;
    private float lastDistance;
    private float lastAngle;
    private MotionEvent lastEvent;
    private long lastEventTime;
    private int lastAction;
    private boolean lastResult;

    DragDetector(DoodleHandler handler) {
        this.handler = handler;
    }

    final boolean isDragEvent(MotionEvent event) {
        if (event == this.lastEvent && event.getEventTime() == this.lastEventTime && event.getAction() == this.lastAction) {
            return this.lastResult;
        }
        this.lastEvent = event;
        this.lastEventTime = event.getEventTime();
        this.lastAction = event.getAction();
        this.lastResult = this.handle(event);
        return this.lastResult;
    }

    private boolean handle(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.element = this.handler.handleTouch(new TouchPoint(event.getX(), event.getY()));
                if (this.element == null) {
                    return false;
                }
                this.handler.bringToFront(this.element);
                this.handler.drawElementFrame(this.element, this.transformer);
                this.lastX = event.getX();
                this.lastY = event.getY();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                if (this.element == null) {
                    return false;
                }
                this.startGesture(event, event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (this.element == null) {
                    return false;
                }
                if (event.getPointerCount() >= 2) {
                    float distance = distance(event);
                    float angle = angle(event);
                    if (this.lastDistance > 0) {
                        this.transformer.pinch(distance / this.lastDistance, angle - this.lastAngle);
                    }
                    this.lastDistance = distance;
                    this.lastAngle = angle;
                } else {
                    this.transformer.translate(event.getX() - this.lastX, event.getY() - this.lastY);
                    this.lastX = event.getX();
                    this.lastY = event.getY();
                }
                this.handler.transformElement(this.element, this.transformer);
                return true;
            default:
                this.element = null;
                return false;
        }
    }

    /**
     * Restarts the reference after a finger came or went; skip is the finger that is leaving.
     */
    private void startGesture(MotionEvent event, int skip) {
        int first = skip == 0 ? 1 : 0;
        this.lastX = event.getX(first);
        this.lastY = event.getY(first);
        if (event.getPointerCount() - (skip >= 0 ? 1 : 0) >= 2) {
            int second = first + 1 == skip ? first + 2 : first + 1;
            float dx = event.getX(second) - event.getX(first);
            float dy = event.getY(second) - event.getY(first);
            this.lastDistance = (float) Math.sqrt(dx * dx + dy * dy);
            this.lastAngle = (float) Math.toDegrees(Math.atan2(dy, dx));
        } else {
            this.lastDistance = 0;
        }
    }

    private static float distance(MotionEvent event) {
        float dx = event.getX(1) - event.getX(0);
        float dy = event.getY(1) - event.getY(0);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
