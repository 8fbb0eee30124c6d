/*
 * Turns single- and multi-touch callbacks into actions on a GestureTarget. Each down clears the
 * per-touch flags, applies an ImageSetEntry transform and asks beginTouchAt whether the target
 * takes the touch. While it does, scrolls become dragTo calls, the first onUp calls stopFling, and
 * taps, long presses, pinches and flings are ignored. Otherwise scrolls apply a ScrollTransform
 * sized by the field of view and record a velocity that a later fling clamps and replays, pinches
 * apply an AlphaProvider, and taps go to tapAt or singleTapAt.
 */
package com.google.android.libraries.navigation.internal.gesture3;

import android.view.MotionEvent;

import com.google.android.libraries.navigation.internal.gesture.GetCurrentLocationComparedToBookmarks;
import com.google.android.libraries.navigation.internal.gesture.MultiTouchEvent;
import com.google.android.libraries.navigation.internal.gesture.MultiTouchGestureListener;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.math.MathUtil;
import com.google.android.libraries.navigation.internal.transform.AlphaProvider;
import com.google.android.libraries.navigation.internal.transform.FlingTransform;
import com.google.android.libraries.navigation.internal.transform.ImageSetEntry;
import com.google.android.libraries.navigation.internal.transform.ScrollTransform;

public final class MapGestureListener implements MultiTouchGestureListener {
    private static final String TAG = "a";
    private final GestureTarget target;
    /**
     * Divisor for the pinch span change; a larger value gives a smaller transform per pixel of
     * pinch.
     */
    private final double scaleFactor;
    /**
     * Gates uncaptured scrolls and flings; captured drags still reach the target when this is
     * false.
     */
    public boolean scrollEnabled;
    public boolean zoomEnabled;
    /**
     * Written only by uncaptured scrolls and read by onFling, so a fling reuses the last such
     * scroll's values.
     */
    private float flingVelocityX;
    private float flingVelocityY;
    /**
     * True when the target accepted the current touch in beginTouchAt; reset on every down.
     */
    private boolean touchCaptured;
    /**
     * Set once onUp has called stopFling for a captured touch, so later onUp calls do nothing
     * until the next down.
     */
    private boolean touchReleased;

    public MapGestureListener(GestureTarget gestureTarget, double scaleFactor) {
        this.target = gestureTarget;
        this.scaleFactor = scaleFactor;
        this.scrollEnabled = true;
        this.zoomEnabled = true;
        this.flingVelocityX = 0.0f;
        this.flingVelocityY = 0.0f;
        this.touchCaptured = false;
        this.touchReleased = false;
    }

    @Override // com.google.android.libraries.navigation.internal.gesture.MultiTouchGestureListener
    public final void onGestureStart() {
    }

    @Override // com.google.android.libraries.navigation.internal.gesture.MultiTouchGestureListener
    public final void onGestureEnd() {
    }

    @Override // com.google.android.libraries.navigation.internal.gesture.MultiTouchGestureListener
    public final boolean onScale(GetCurrentLocationComparedToBookmarks scaleEvent) {
        Logger.isLoggable(TAG, 3);
        if (this.touchCaptured) {
            return true;
        }
        // Both spans must be at least one pixel in absolute value. Example: previous span 210,
        // current 300 and scaleFactor 2 give (300 − 210) / (180 × 2) = 0.25, applied at the pinch
        // focus; a shrinking pinch gives a negative value.
        if (this.zoomEnabled && !(Math.abs(scaleEvent.getCurrentSpan()) < 1.0f) && !(Math.abs(scaleEvent.getPreviousSpan()) < 1.0f)) {
            float spanDelta = scaleEvent.getCurrentSpan() - scaleEvent.getPreviousSpan();
            double scale = this.scaleFactor;
            this.target.applyTransform(new AlphaProvider((float) (spanDelta / (180.0d * scale)), ((MultiTouchEvent) scaleEvent).focus.focusX, ((MultiTouchEvent) scaleEvent).focus.focusY));
            return true;
        }
        return true;
    }

    @Override // com.google.android.libraries.navigation.internal.gesture.MultiTouchGestureListener
    public final boolean onRotate() {
        Logger.isLoggable(TAG, 3);
        return true;
    }

    @Override // com.google.android.libraries.navigation.internal.gesture.MultiTouchGestureListener
    public final boolean onTilt() {
        Logger.isLoggable(TAG, 3);
        return true;
    }

    @Override // com.google.android.libraries.navigation.internal.gesture.MultiTouchGestureListener
    public final void onUp() {
        String tag = TAG;
        Logger.isLoggable(tag, 4);
        // Notify the target only once per captured touch.
        if (this.touchCaptured && !this.touchReleased) {
            Logger.isLoggable(tag, 4);
            this.touchReleased = true;
            this.target.stopFling();
        }
    }

    @Override // android.view.GestureDetector.OnDoubleTapListener
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        Logger.isLoggable(TAG, 3);
        return true;
    }

    @Override // android.view.GestureDetector.OnDoubleTapListener
    public final boolean onDoubleTapEvent(MotionEvent motionEvent) {
        String tag = TAG;
        Logger.isLoggable(tag, 3);
        if (motionEvent == null) {
            Logger.isLoggable(tag, 6);
            return true;
        }
        // Action 1 is MotionEvent.ACTION_UP, so tapAt fires when the second tap of a double tap
        // lifts, not on its down or moves.
        if (!this.touchCaptured && motionEvent.getAction() == 1) {
            Logger.isLoggable(tag, 3);
            this.target.tapAt((int) motionEvent.getX(), (int) motionEvent.getY());
        }
        return true;
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public final boolean onDown(MotionEvent motionEvent) {
        String tag = TAG;
        Logger.isLoggable(tag, 4);
        // Flags are cleared before the null check so a capture from the previous touch never
        // carries over.
        this.touchCaptured = false;
        this.touchReleased = false;
        // Applied on every down, captured or not, even for a null event.
        this.target.applyTransform(new ImageSetEntry());
        if (motionEvent == null) {
            Logger.isLoggable(tag, 6);
            return true;
        }
        // The target decides whether it owns this touch; its answer governs most later callbacks
        // until the next down.
        boolean captured = this.target.beginTouchAt((int) motionEvent.getX(), (int) motionEvent.getY());
        this.touchCaptured = captured;
        if (captured) {
            Logger.isLoggable(tag, 4);
        }
        return true;
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        String tag = TAG;
        Logger.isLoggable(tag, 3);
        if (motionEvent == null || motionEvent2 == null) {
            Logger.isLoggable(tag, 6);
            return true;
        }
        // Captured touches and disabled scrolling produce no fling; the velocityX and velocityY
        // arguments are not used.
        if (this.touchCaptured || !this.scrollEnabled) {
            return true;
        }
        // The fling uses the velocity remembered from the last scroll step.
        float clampedX = MathUtil.clamp(this.flingVelocityX, -2.5f, 2.5f);
        float clampedY = MathUtil.clamp(this.flingVelocityY, -2.5f, 2.5f);
        // Example: a last scroll with distanceX 200 and distanceY −100 stored 4.0 and 1.0;
        // clamping gives 2.5 and 1.0, so the fling gets 2.0 and 0.5.
        this.target.applyTransform(new FlingTransform(0.8f * clampedX, clampedY * 0.5f));
        return true;
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public final void onLongPress(MotionEvent motionEvent) {
        String tag = TAG;
        Logger.isLoggable(tag, 4);
        if (motionEvent == null) {
            Logger.isLoggable(tag, 6);
        } else {
            if (this.touchCaptured) {
                return;
            }
            Logger.isLoggable(tag, 3);
            this.target.longPressAt((int) motionEvent.getX(), (int) motionEvent.getY());
        }
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
        String tag = TAG;
        Logger.isLoggable(tag, 3);
        if (motionEvent == null || motionEvent2 == null) {
            Logger.isLoggable(tag, 6);
            return true;
        }
        // A captured touch is dragged to the current pointer position even when scrolling is
        // disabled.
        if (this.touchCaptured) {
            this.target.dragTo((int) motionEvent2.getX(), (int) motionEvent2.getY());
            return true;
        }
        if (!this.scrollEnabled) {
            return true;
        }
        GestureTarget gestureTarget = this.target;
        int width = gestureTarget.getWidth();
        int height = gestureTarget.getHeight();
        // A zero-size view would divide by zero below; returning here also keeps the stored fling
        // velocity.
        if (width == 0 || height == 0) {
            return true;
        }
        // GestureDetector distances are previous minus current position; Y is negated and weighted
        // half as much as X.
        this.flingVelocityX = distanceX * 0.02f;
        this.flingVelocityY = (-0.01f) * distanceY;
        float verticalFov = (float) MathUtil.verticalFov(width, height, 90.0d);
        float horizontalFov = (float) MathUtil.horizontalFov(width, height);
        // Each axis turns pixels into an angle as a share of the view size times that axis' field
        // of view, Y negated. Example: if horizontalFov returned 90 for a 1000-pixel-wide view,
        // distanceX 100 gives 100 × 90 / 1000 = 9.
        this.target.applyTransform(new ScrollTransform((distanceX * horizontalFov) / width, (verticalFov * distanceY) / (-height)));
        return true;
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public final void onShowPress(MotionEvent motionEvent) {
    }

    @Override // android.view.GestureDetector.OnDoubleTapListener
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        String tag = TAG;
        Logger.isLoggable(tag, 3);
        if (motionEvent == null) {
            Logger.isLoggable(tag, 6);
            return true;
        }
        if (this.touchCaptured) {
            return true;
        }
        Logger.isLoggable(tag, 3);
        // Reached only after the detector rules out a double tap, unlike tapAt in
        // onDoubleTapEvent.
        this.target.singleTapAt((int) motionEvent.getX(), (int) motionEvent.getY());
        return true;
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        Logger.isLoggable(TAG, 3);
        return true;
    }
}
