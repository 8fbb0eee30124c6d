/*
 * Turns touch and multi-finger gesture callbacks into camera changes on an image-set entry,
 * notifies a gesture target, and schedules redraws through a throttle. Rotation, pinch, two-finger
 * drag and one-finger drag events funnel into four private handlers, each gated by a flag in the
 * owned GestureConfig2, while several tap callbacks only forward coordinates to the target. The
 * tilting, rolling and zooming flags are set by the continue-style callbacks and cleared by the
 * closing ones; while they hold, rotation and zoom act about the camera instead of the finger
 * focus and panning is suppressed. A small state field drives double taps into either a step
 * zoom-in or a one-finger drag zoom, and setConfig reads the same state to route momentum. Most
 * paths do nothing, or return false, until setTarget supplies a non-null target.
 */
package com.google.android.libraries.navigation.internal.gesture;

import android.view.MotionEvent;

import com.google.android.libraries.navigation.internal.camera.FocalPoint;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.gesture2.BaseGestureListener;
import com.google.android.libraries.navigation.internal.input.BetaProvider;
import com.google.android.libraries.navigation.internal.gesture2.GestureConfig;
import com.google.android.libraries.navigation.internal.gesture2.GestureConfig2;
import com.google.android.libraries.navigation.internal.gesture2.GestureController;
import com.google.android.libraries.navigation.internal.gesture2.GestureEvent;
import com.google.android.libraries.navigation.internal.gesture2.GestureTarget;
import com.google.android.libraries.navigation.internal.gesture2.MapGestureListener;
import com.google.android.libraries.navigation.internal.messages8.Direction;
import com.google.android.libraries.navigation.internal.messages8.RedrawReason;
import com.google.android.libraries.navigation.internal.observer.GestureObserver;
import com.google.android.libraries.navigation.internal.throttle.RedrawThrottle;
import com.google.android.libraries.navigation.internal.clock.Clock;

public final class TouchGestureHandler extends BaseGestureListener implements GestureController {
    private final RedrawThrottle redrawThrottle;
    private final ImageSetEntry entry;
    private GestureTarget target;
    /**
     * Set while a tilt, rotation or pinch is being continued and cleared by the matching closing
     * callback; read only through isGestureLocked.
     */
    private boolean tilting;
    private boolean rolling;
    private boolean zooming;
    /**
     * False only when the observer passed to setGestureObserver is GestureObserver.OFF; it decides
     * whether rolling and zooming lock gestures and whether double taps anchor on the camera focal
     * point.
     */
    private boolean enabled;
    private final GestureConfig2 config = new GestureConfig2();
    /**
     * Used to turn a pinch scale factor into a base-2 zoom exponent.
     */
    private static final double LOG2 = Math.log(2.0);
    // 1: idle, 2: double tap pressed, 3: double tap dragged for one-finger zoom.
    private int state = 1;
    /**
     * Point of the second tap's down event; the drag zoom keeps this as its anchor for every step.
     */
    private float downX;
    private float downY;
    /**
     * Y of the last drag-zoom step, so each move applies only the change since the previous one.
     */
    private float startY;
    private final float touchSlop;

    public TouchGestureHandler(final Clock clock, final EventBus eventBus, final ImageSetEntry entry, final float densityScale) {
        this.entry = entry;
        this.redrawThrottle = new RedrawThrottle(clock, eventBus);
        // Slop is rounded to whole pixels, e.g. a density of 2.75 gives 55.
        this.touchSlop = Math.round(densityScale * 20.0f);
    }

    /**
     * Returns true only when rotation is enabled. When locked, the rotation is about the camera
     * and the focus point is ignored.
     */
    private boolean handleRotation(final float theta, final float focusX, final float focusY) {
        if (this.config.rotateEnabled) {
            if (this.isGestureLocked()) {
                this.entry.rotate(theta);
            } else {
                this.entry.rotateAround(focusX, focusY, theta);
            }
            this.redrawThrottle.scheduleRedraw(RedrawReason.ROLL, this.entry.camera.position);
            return true;
        }
        return false;
    }

    /**
     * Returns true whenever a target exists, even if the relevant zoom flag left the camera
     * untouched; a double tap during a continued pinch is swallowed without effect.
     */
    private boolean handleZoom(boolean isDoubleTap, float delta, float focusX, float focusY) {
        if (isDoubleTap && this.zooming) {
            return true;
        }
        if (this.target == null) {
            return false;
        }
        final FocalPoint bottomFocalPoint = this.entry.camera.focalPoint;
        // The focal point's x is scaled by the target height and its y by the width, as written;
        // this anchor is used for tap zoom-out and for locked pinches.
        final float logicalFocusX = this.target.getHeight() * bottomFocalPoint.getX();
        final float logicalFocusY = this.target.getWidth() * bottomFocalPoint.getY();
        float zoom;
        if (isDoubleTap) {
            if (this.config.zoomOutTapEnabled) {
                // Animates one zoom level out over 330, the same arguments shape as the double-tap
                // zoom-in.
                zoom = this.entry.animateZoom(-1.0f, 330);
                this.redrawThrottle.scheduleRedraw(RedrawReason.PINCH_CLOSED, this.entry.camera.position);
                this.target.zoomAt(zoom, logicalFocusX, logicalFocusY, true);
            }
        } else if (this.config.zoomEnabled) {
            // A scale of 2 gives exponent 1, one level in, and 0.5 gives -1, one level out.
            float zoomExponent = (float) (Math.log(delta) / TouchGestureHandler.LOG2);
            // Scale factors this close to 1 count as no zoom while a pinch is in progress.
            if (this.zooming && delta > 0.999f && delta < 1.001001f) {
                zoomExponent = 0.0f;
            }
            if (!this.isGestureLocked()) {
                zoom = this.entry.zoomAround(zoomExponent, focusX, focusY);
            } else {
                // Locked pinches zoom about the camera and report the camera focal point as the
                // anchor instead of the finger focus.
                zoom = this.entry.zoom(zoomExponent);
                focusX = logicalFocusX;
                focusY = logicalFocusY;
            }
            // A zero exponent schedules no redraw.
            if (zoomExponent > 0.0f) {
                this.redrawThrottle.scheduleRedraw(RedrawReason.PINCH_OPEN, this.entry.camera.position);
            } else if (zoomExponent < 0.0f) {
                this.redrawThrottle.scheduleRedraw(RedrawReason.PINCH_CLOSED, this.entry.camera.position);
            }
            // The last argument is true only for a pinch step outside a continued pinch.
            this.target.zoomAt(zoom, focusX, focusY, !this.zooming);
        }
        return true;
    }

    private boolean handleRotationEvent(final GestureEvent event) {
        if (this.target == null) {
            return false;
        }
        final float focusX = event.focusX;
        final float focusY = event.focusY;
        // previousFocusX is taken as the start of the horizontal move.
        final float theta = event.previousFocusX;
        final float logicalFocusY = this.target.getHeight();
        final float logicalFocusX = this.target.getWidth() / 2.0f;
        // The angle is the horizontal move times π/256, signed by whether focusY lies past half
        // the target width: a 64 px move with focusY past that line gives +π/4. The pivot passed
        // is (height/2, width/2).
        return this.handleRotation((float) ((focusX - theta) * 3.141592653589793 * Math.signum(focusY - logicalFocusX) / 256.0), logicalFocusY / 2.0f, logicalFocusX);
    }

    private boolean handleTwoFingerDrag(final float mercatorHeight) {
        if (this.config.tiltEnabled) {
            // The tilt delta is negated; a delta of exactly zero is reported as DECREASE.
            final float distance = -mercatorHeight;
            this.entry.tilt(distance);
            if (distance > 0.0f) {
                this.redrawThrottle.scheduleRedrawThrottled(RedrawReason.TWO_FINGER_DRAG, Direction.INCREASE, this.entry.camera.position);
            } else {
                this.redrawThrottle.scheduleRedrawThrottled(RedrawReason.TWO_FINGER_DRAG, Direction.DECREASE, this.entry.camera.position);
            }
            return true;
        }
        return false;
    }

    private boolean isGestureLocked() {
        // Tilting always locks; rolling or zooming lock only while the observer is enabled.
        return this.tilting || (this.enabled && (this.rolling || this.zooming));
    }

    private boolean isObserverEnabled() {
        return this.enabled;
    }

    @Override
    public final void handleShowPress(final MotionEvent e) {
        // Forwarded only while idle, so it is skipped once a double tap has begun.
        if (this.state == 1 && this.target != null) {
            this.target.scrollBy(e.getX(), e.getY());
        }
    }

    @Override
    public final boolean handleDown(final MotionEvent e) {
        if (this.target != null) {
            this.target.flingBy(e.getX(), e.getY());
        }
        return false;
    }

    @Override
    public final boolean handleSingleTapUp(final MotionEvent e) {
        if (this.target != null) {
            this.target.rotateBy(e.getX(), e.getY());
        }
        return false;
    }

    @Override
    public final boolean handleLongPress(final MotionEvent e) {
        return false;
    }

    @Override
    public final void onDownCancel() {
        if (this.target != null) {
            this.target.stopFling();
        }
    }

    @Override
    public final void onUp() {
        this.entry.endGesture();
        if (this.target != null) {
            this.target.cancel();
        }
    }

    @Override
    public final void handleFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
        if (!this.isGestureLocked()) {
            // With panning disabled the fling moves nothing and the listener held by the target is
            // reset.
            if (!this.config.panEnabled) {
                if (this.target != null) {
                    final MapGestureListener callback = ((MapTouchController) this.target).callback;
                    if (callback != null) {
                        callback.reset();
                    }
                }
            } else {
                // The fling velocities are passed to pan directly, and the target is reset after
                // the redraw is scheduled.
                this.entry.pan(velocityX, velocityY);
                this.redrawThrottle.scheduleRedraw(RedrawReason.DRAG, this.entry.camera.position);
                if (this.target != null) {
                    this.target.reset();
                }
            }
        }
    }

    @Override
    public final void onPointerCancel() {
        if (this.target != null) {
            this.target.finish();
        }
    }

    @Override
    public final void addGesture(final GestureEvent event) {
        // The rotation is applied before rolling is cleared, so this last step still follows the
        // locked rule.
        this.handleRotation(event.getRotation(), event.focusX, event.focusY);
        this.rolling = false;
    }

    @Override
    public final void setGestureEnabled(final GestureEvent event, final boolean isDoubleTap) {
        // Zooming is cleared first, so this final step skips the jitter band and reports a
        // finished zoom to the target.
        this.zooming = false;
        this.handleZoom(isDoubleTap, event.getScale(), event.focusX, event.focusY);
    }

    @Override
    public final void removeGesture(final GestureEvent event) {
        this.handleRotationEvent(event);
    }

    @Override
    public final void cancelGesture(final GestureEvent event) {
        this.handleTwoFingerDrag(event.getTiltDelta());
        // The tilt step runs before tilting is cleared, so the lock still holds during it.
        this.tilting = false;
    }

    @Override
    public final void setGestureObserver(final GestureObserver observer) {
        this.enabled = (observer != GestureObserver.OFF);
        if (this.target != null) {
            // Inertia is turned off on both the target state and a BetaProvider detector whenever
            // the observer is OFF.
            final boolean preventInertia = !this.enabled;
            ((MapTouchController) this.target).state.preventInertia = preventInertia;
            if (((MapTouchController) this.target).state.detector instanceof BetaProvider) {
                ((BetaProvider) ((MapTouchController) this.target).state.detector).preventInertia = preventInertia;
            }
        }
    }

    @Override
    public final boolean onDoubleTap(final MotionEvent e) {
        // Enters the pressed state; onDoubleTapEvent decides between a step zoom and a drag zoom.
        this.state = 2;
        this.downX = e.getX();
        this.downY = e.getY();
        return false;
    }

    @Override
    public final boolean onDoubleTapEvent(final MotionEvent event) {
        if (this.state == 1) {
            return false;
        }
        // Any running camera motion is interrupted before the event is handled.
        this.entry.interrupt();
        boolean consumed = false;
        final int action = event.getAction();
        // Action 1 is ACTION_UP: lifting without having dragged gives a one-level zoom in.
        if (action == 1 && this.state != 3) {
            if (this.config.doubleTapZoomEnabled && this.target != null) {
                final float focusX;
                final float focusY;
                // With the observer enabled the zoom is animated about the camera focal point;
                // otherwise it zooms in around the tap.
                if (this.isObserverEnabled()) {
                    final FocalPoint bottomFocalPoint = this.entry.camera.focalPoint;
                    focusX = this.target.getHeight() * bottomFocalPoint.getX();
                    focusY = this.target.getWidth() * bottomFocalPoint.getY();
                } else {
                    focusX = event.getX();
                    focusY = event.getY();
                }
                final float zoom = this.isObserverEnabled() ? this.entry.animateZoom(1.0f, 330) : this.entry.zoomInAround(focusX, focusY);
                this.redrawThrottle.scheduleRedraw(RedrawReason.DOUBLE_TAP, this.entry.camera.position);
                if (this.target != null) {
                    this.target.zoomAt(zoom, focusX, focusY, true);
                }
                consumed = true;
            }
        } else if (this.target != null) {
            // E.g. slop 55, downY 400, event y 460: a 60 px move exceeds the slop and starts drag
            // zoom from y 460.
            if (this.state == 2 && Math.round(Math.abs(this.downY - event.getY())) > this.touchSlop) {
                this.state = 3;
                this.startY = event.getY();
            }
            // Action 2 is ACTION_MOVE; only moves and the final up drive the drag zoom.
            if (this.state == 3 && (action == 2 || action == 1)) {
                if (this.config.oneFingerZoomEnabled) {
                    final boolean motionEventFinished = action == 1;
                    final float controlY = event.getY();
                    final float delta = controlY - this.startY;
                    final float tiltStart = -this.target.getWidth();
                    // The two negations cancel, so the exponent is delta × 4 / width: on a 1080 px
                    // wide target, dragging 270 px down zooms in one level.
                    float distance = this.entry.zoom(-(delta / tiltStart * 4.0f));
                    if (motionEventFinished) {
                        // On release the entry's zoom offset is added to the reported value.
                        distance += this.entry.getZoomOffset();
                    }
                    if (delta > 0.0f) {
                        this.redrawThrottle.scheduleRedraw(RedrawReason.PINCH_OPEN, this.entry.camera.position);
                    } else if (delta < 0.0f) {
                        this.redrawThrottle.scheduleRedraw(RedrawReason.PINCH_CLOSED, this.entry.camera.position);
                    }
                    this.target.zoomAt(distance, this.downX, this.downY, motionEventFinished);
                    this.startY = event.getY();
                    consumed = true;
                }
            }
        }
        // Up or cancel (action 3) always returns to idle, so the next double tap starts fresh.
        if (action == 1 || action == 3) {
            this.state = 1;
        }
        return consumed;
    }

    @Override
    public final boolean onSingleTapConfirmed(final MotionEvent e) {
        if (this.target != null) {
            this.target.scaleBy(e.getX(), e.getY());
        }
        // Always reports the tap as consumed, even without a target.
        return true;
    }

    @Override
    public final void setTarget(final GestureTarget target) {
        this.target = target;
    }

    @Override
    public final boolean canStart(final GestureEvent event) {
        // The first rotation step runs before rolling is set, so it pivots on the finger focus
        // unless another flag locks.
        return this.handleRotation(event.getRotation(), event.focusX, event.focusY);
    }

    @Override
    public final boolean canContinue(final GestureEvent event) {
        if (this.config.rotateEnabled) {
            // Rolling is set only when rotation is enabled, so a disabled rotation never locks
            // other gestures.
            this.rolling = true;
        }
        return this.handleRotation(event.getRotation(), event.focusX, event.focusY);
    }

    @Override
    public final boolean shouldStart(final GestureEvent event, final boolean isDoubleTap) {
        return this.handleZoom(isDoubleTap, event.getScale(), event.focusX, event.focusY);
    }

    @Override
    public final boolean shouldContinue(final GestureEvent event, final boolean isDoubleTap) {
        // Marks the pinch as continued before zooming, which turns on the jitter band and the
        // lock.
        this.zooming = true;
        return this.handleZoom(isDoubleTap, event.getScale(), event.focusX, event.focusY);
    }

    @Override
    public final boolean isActive(final GestureEvent event) {
        return this.handleRotationEvent(event);
    }

    @Override
    public final boolean isFinished(final GestureEvent event) {
        return this.handleRotationEvent(event);
    }

    @Override
    public final boolean canEnd(final GestureEvent event) {
        return this.handleTwoFingerDrag(event.getTiltDelta());
    }

    @Override
    public final boolean isCancelled(final GestureEvent event) {
        if (this.config.tiltEnabled) {
            // Tilting is set only when tilt is enabled; once set it locks regardless of the
            // observer.
            this.tilting = true;
        }
        return this.handleTwoFingerDrag(event.getTiltDelta());
    }

    @Override
    public final GestureConfig2 getState() {
        // Returns the same instance held in the field, so callers can change the flags that gate
        // every handler.
        return this.config;
    }

    @Override
    public final void setConfig(final GestureConfig config) {
        if (this.target == null) {
            return;
        }
        // Momentum is laid out as x and y translation, scale and rotation.
        final float[] velocities = new float[] { config.translation.x, config.translation.y, config.scale, config.rotation };
        // During a drag zoom translation is dropped and vertical motion becomes scale with the
        // drag-zoom ratio, y × 4 / width; otherwise translation is negated.
        final boolean tiltGesture = this.state == 3;
        if (tiltGesture) {
            velocities[0] = 0.0f;
            velocities[1] = 0.0f;
            velocities[2] = config.translation.y / this.target.getWidth() * 4.0f;
        } else {
            velocities[0] = -velocities[0];
            velocities[1] = -velocities[1];
        }
        // Locked gestures and disabled panning both cancel translation momentum.
        if (this.isGestureLocked()) {
            velocities[0] = 0.0f;
            velocities[1] = 0.0f;
        } else if (!this.config.panEnabled && (velocities[0] != 0.0f || velocities[1] != 0.0f)) {
            velocities[0] = 0.0f;
            velocities[1] = 0.0f;
        }
        // Scale momentum is kept only if the zoom mode that produced it, one-finger or pinch, is
        // enabled.
        if (velocities[2] != 0.0f) {
            if (tiltGesture) {
                if (!this.config.oneFingerZoomEnabled) {
                    velocities[2] = 0.0f;
                }
            } else if (!this.config.zoomEnabled) {
                velocities[2] = 0.0f;
            }
        }
        if (!this.config.rotateEnabled && velocities[3] != 0.0f) {
            velocities[3] = 0.0f;
        }
        this.entry.applyMomentum(velocities);
    }
}
